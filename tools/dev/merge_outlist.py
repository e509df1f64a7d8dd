#!/usr/bin/env python3
# git merge driver for src/build/sources-out.txt: a set merge. merge_outlist.py BASE OURS THEIRS
import sys
base, ours, theirs = (open(p).read().splitlines() for p in sys.argv[1:4])
B, O, T = set(base), set(ours), set(theirs)
res = (B & O & T) | (O - B) | (T - B)
head = [l for l in ours if l.startswith('#')]
body = sorted(l for l in res if l and not l.startswith('#'))
open(sys.argv[2], 'w').write('\n'.join(head + body) + '\n')
