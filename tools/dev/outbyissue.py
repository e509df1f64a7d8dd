#!/usr/bin/env python3
"""outbyissue.py [REPO] [--list]: count the out files by the part issue whose packages hold them (else issue 16)."""
import re, subprocess, sys, collections
repo = sys.argv[1] if len(sys.argv) > 1 else '/work/main'
listing = '--list' in sys.argv
out = [l.strip() for l in open(repo + '/src/build/sources-out.txt') if l.strip() and not l.startswith('#')]
pref = []
for n in range(3, 16):
    t = subprocess.run(['issues', 'show', str(n)], capture_output=True, text=True).stdout
    m = re.search(r'^> Packages \([^)]*\): (.*)$', t, re.M)
    if not m: continue
    for p in re.split(r',\s*(?![^()]*\))', m.group(1).rstrip('.')):
        p = re.sub(r'\s*\(.*\)', '', p).strip().replace('src/main/java/', '')
        if p.startswith('and the project'): p = 'androidx/camera'
        if p.startswith('r/'): p = 'com/renlelio/android/' + p[2:]
        star = p.endswith('*'); p = p.rstrip('*')
        pref.append((p if star else p + '/', n))
pref.sort(key=lambda x: -len(x[0]))
c = collections.Counter()
for f in out:
    n = next((n for p, n in pref if f.startswith(p)), 16)
    c[n] += 1
    if listing: print(f'{n}\t{f}')
if not listing:
    for n in sorted(c): print(n, c[n])
    print('total', len(out))
