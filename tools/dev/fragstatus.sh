#!/bin/bash
# fragstatus.sh [REPO]: how many of the fragments FragmentComponentImpl injects are in the build of REPO (default /work/main).
cd ${1:-/work/main}
F=src/main/java/app/di3/FragmentComponentImpl.kt
for f in $(grep -oE "fragment: \w+" $F | awk '{print $2}' | sort -u); do
  p=$(grep -E "^import .*\.$f$" $F | awk '{print $2}' | tr . /)
  file=$(ls src/main/java/$p.kt src/main/java/$p.java 2>/dev/null | head -1); rel=${file#src/main/java/}
  st=IN; grep -qxF "$rel" src/build/sources-out.txt && st=out; [ -z "$file" ] && st=MISSING
  echo "$st $f ${rel:-$p}"
done | sort > /tmp/fragstatus.$$; cut -d' ' -f1 /tmp/fragstatus.$$ | sort | uniq -c | tr '\n' ' '; echo; [ "$2" = "-v" ] && cat /tmp/fragstatus.$$; rm -f /tmp/fragstatus.$$
