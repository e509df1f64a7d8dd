#!/bin/bash
# shrink.sh: compile; move every file that fails back into the out-list; repeat until the build compiles.
cd "${1:-/work/main}"
export SHRINK_LOG=/tmp/shrink-$(basename $PWD).log
for i in $(seq 1 15); do
  mvn -B -q compile > $SHRINK_LOG 2>&1 && { echo "green after $i"; exit 0; }
  python3 - <<'PY'
import re, os
bad=set()
for l in open(os.environ['SHRINK_LOG'],errors='replace'):
    m=re.search(r'generated-sources/app/(\S+?\.(?:kt|java))',l)
    if m and ('ERROR' in l or 'error:' in l): bad.add(m.group(1))
print('failing:',len(bad), sorted(bad)[:10])
if not bad:
    import sys; print(open(os.environ['SHRINK_LOG']).read()[-3000:]); sys.exit(1)
p='src/build/sources-out.txt'
lines=open(p).read().splitlines()
head=[l for l in lines if l.startswith('#')]; body=sorted(set([l for l in lines if l and not l.startswith('#')])|bad)
open(p,'w').write('\n'.join(head+body)+'\n')
PY
  [ $? -ne 0 ] && exit 1
done
