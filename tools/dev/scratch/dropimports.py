# SCRATCH: delete import lines / supertype lines that the compile log reports unresolved
import re,sys,collections
log,root=sys.argv[1],sys.argv[2]
hits=collections.defaultdict(set)
for m in re.finditer(r'generated-sources/app/(\S+?\.kt):(\d+):\d+ Unresolved reference', open(log).read()):
    hits[m.group(1)].add(int(m.group(2)))
for f,lines in hits.items():
    p=f'{root}/{f}'; L=open(p).read().split('\n')
    for n in sorted(lines, reverse=True):
        l=L[n-1]
        if l.startswith('import ') or re.match(r'^\s+[\w.]+,\s*$', l): del L[n-1]
    open(p,'w').write('\n'.join(L))
