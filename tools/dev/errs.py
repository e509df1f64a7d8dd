#!/usr/bin/env python3
"""errs.py LOG : summarise kotlinc/javac errors of a Maven log per file and per message kind."""
import re, sys, collections
log = sys.argv[1]
per_file = collections.Counter(); kinds = collections.Counter(); names = collections.Counter()
for l in open(log, errors='replace'):
    m = re.search(r'\[ERROR\] file://\S*?generated-sources/app/(\S+?):(\d+):\d+ (.*)', l)
    if not m: continue
    f, msg = m.group(1), m.group(3)
    per_file[f] += 1
    k = re.sub(r"'[^']*'", "'X'", msg)[:90]; kinds[k] += 1
    n = re.match(r"Unresolved reference '([^']+)'", msg)
    if n: names[n.group(1)] += 1
print('files with errors:', len(per_file), 'errors:', sum(per_file.values()))
if '-k' in sys.argv:
    for k, c in kinds.most_common(40): print(c, k)
if '-n' in sys.argv:
    for k, c in names.most_common(80): print(c, k)
if '-f' in sys.argv:
    for k, c in sorted(per_file.items()): print(c, k)
