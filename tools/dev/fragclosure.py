#!/usr/bin/env python3
"""fragclosure.py LOG SRC ROOT_FILE...: for each root, the OUT files (sources-out.txt) it reaches through out files,
with their Kotlin error counts from LOG (a sources.all compile). -v lists the files."""
import os, re, sys, collections
args = [a for a in sys.argv[1:] if a != '-v']; verbose = '-v' in sys.argv
log, SRC, roots = args[0], os.path.abspath(args[1]), args[2:]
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
        info[p] = (pkg, re.findall(r'^\s*import\s+(?:static\s+)?([\w.]+)', t, re.M), set(re.findall(r'\b[A-Z]\w*', t)), names)
def deps(p):
    pkg, imps, idents, names = info[p]; o = set()
    for i in imps:
        q = i
        while q:
            if q in decl: o |= decl[q]; break
            q = q.rpartition('.')[0]
    for q in pkgfiles.get(pkg, []):
        if q != p and info[q][3] & idents: o.add(q)
    return {q for q in o if q in out and q not in STOP}
STOP = set(l.strip() for l in open('/work/tools/stop.txt') if l.strip() and not l.startswith('#')) if os.path.exists('/work/tools/stop.txt') else set()
for r in roots:
    r = os.path.relpath(os.path.abspath(r), SRC); seen = set(); todo = [r]
    while todo:
        p = todo.pop()
        if p in seen or p not in info: continue
        seen.add(p); todo.extend(deps(p) - seen)
    bad = sorted((p for p in seen if errs[p]), key=lambda p: -errs[p])
    print(f"{os.path.basename(r)}: {len(seen)} out files reached, {len(bad)} with errors, {sum(errs[p] for p in bad)} errors")
    if verbose:
        for p in bad: print(f"   {errs[p]:5d} {p}")
