#!/usr/bin/env python3
"""blockers.py LOG [SRC] [ROOTS...]: for the start path (default roots: FragmentComponentImpl's fragments + app/di3 + JLApplication),
list the out files with compile errors in the closure, ranked by how many fragments' closures contain them.
Error counts come from LOG (a sources.all compile). Kotlin errors only (javac never runs in a sources.all compile)."""
import os, re, sys, collections
sys.setrecursionlimit(100000)
log = sys.argv[1]; SRC = sys.argv[2] if len(sys.argv) > 2 and os.path.isdir(sys.argv[2]) else '/work/main/src/main/java'
REPO = os.path.dirname(os.path.dirname(os.path.dirname(SRC)))
out = set(l.strip() for l in open(os.path.join(REPO, 'src/build/sources-out.txt')) if l.strip())
errs = collections.Counter()
for l in open(log, errors='replace'):
    m = re.search(r'generated-sources/app/(\S+?\.(?:kt|java))', l)
    if m and ('[ERROR]' in l or ' error:' in l): errs[m.group(1)] += 1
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
    pkg, imps, idents, names = info[p]; o = set()
    for i in imps:
        q = i
        while q:
            if q in decl: o |= decl[q]; break
            q = q.rpartition('.')[0]
    for q in pkgfiles.get(pkg, []):
        if q != p and info[q][3] & idents: o.add(q)
    return o
D = {p: deps(p) for p in info}
def closure(r):
    seen = set(); todo = [r]
    while todo:
        p = todo.pop()
        if p in seen or p not in info or p not in out: continue
        seen.add(p); todo.extend(D[p] - seen)
    return seen
roots = sys.argv[3:]
if not roots:
    fc = open(os.path.join(SRC, 'app/di3/FragmentComponentImpl.kt')).read()
    for f in sorted(set(re.findall(r'fragment: (\w+)', fc))):
        m = re.search(r'^import ([\w.]+\.' + f + r')$', fc, re.M)
        if m:
            for ext in ('.kt', '.java'):
                p = m.group(1).replace('.', '/') + ext
                if p in info: roots.append(p)
    roots += [p for p in info if p.startswith('app/di3/') or p.startswith('di/')] + ['com/renlelio/android/JLApplication.kt']
cnt = collections.Counter(); total = set()
for r in roots:
    c = closure(r); total |= c
    for p in c:
        if errs[p] or p.endswith('.java'): cnt[p] += 1
print('# start-path out files:', len(total), ' with Kotlin errors:', sum(1 for p in total if errs[p]), ' java out:', sum(1 for p in total if p.endswith('.java')))
for p, n in cnt.most_common():
    if errs[p]: print(n, errs[p], p)
