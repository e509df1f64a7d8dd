#!/usr/bin/env python3
"""includable.py LOG [SRC] : files with no compile error whose dependencies (imports, same-package names) have none either.
Prints them, one a line (paths under src/main/java)."""
import os, re, sys, collections
sys.setrecursionlimit(100000)
log = sys.argv[1]; SRC = sys.argv[2] if len(sys.argv) > 2 else '/work/main/src/main/java'
bad = set()
for l in open(log, errors='replace'):
    m = re.search(r'(?:\[ERROR\] file://\S*?generated-sources/app/|\[ERROR\] \S*?generated-sources/app/)(\S+?\.(?:kt|java))', l)
    if m: bad.add(m.group(1))
decl = {}; pkgfiles = {}; info = {}
for dp, dn, fn in os.walk(SRC):
    for f in fn:
        if not (f.endswith('.kt') or f.endswith('.java')): continue
        p = os.path.relpath(os.path.join(dp, f), SRC); t = open(os.path.join(SRC, p), errors='replace').read()
        m = re.search(r'^\s*package\s+([\w.]+)', t, re.M); pkg = m.group(1) if m else ''
        names = set(re.findall(r'^(?:[\w@]+\s+)*(?:class|interface|object|enum class|typealias|fun|val|var)\s+(?:<[^>]*>\s*)?(?:[\w.]+\.)?(\w+)', t, re.M))
        for n in names: decl.setdefault(pkg + '.' + n, set()).add(p)
        pkgfiles.setdefault(pkg, []).append(p)
        imps = re.findall(r'^\s*import\s+(?:static\s+)?([\w.]+)', t, re.M)
        idents = set(re.findall(r'\b\w+\b', re.sub(r'^\s*(import|package)\s.*$', '', t, flags=re.M)))
        info[p] = (pkg, imps, idents, names)
def deps(p):
    pkg, imps, idents, names = info[p]; out = set()
    for i in imps:
        q = i
        while q:
            if q in decl: out |= decl[q]; break
            q = q.rpartition('.')[0]
    for q in pkgfiles.get(pkg, []):
        if q != p and info[q][3] & idents: out.add(q)
    return out
D = {p: deps(p) for p in info}
# a file is ok if it has no error and all its deps are ok (greatest fixed point)
ok = {p for p in info if p not in bad}
changed = True
while changed:
    changed = False
    for p in list(ok):
        if not D[p] <= ok:
            ok.discard(p); changed = True
for p in sorted(ok): print(p)
