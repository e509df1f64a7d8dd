#!/bin/bash
# Coordinator's guard (session 7): at most MVN_SLOTS Maven builds at once machine-wide, so that parallel
# helpers' builds don't exhaust memory (OOM kills). Waits for a free slot, then runs the real mvn holding it.
N=${MVN_SLOTS:-3}
export MAVEN_OPTS="${MAVEN_OPTS:--Xmx6g}"
while true; do
  for i in $(seq 1 $N); do
    exec 9>/tmp/mvn-slot.$i
    if flock -n 9; then exec /usr/bin/mvn "$@"; fi
    exec 9>&-
  done
  sleep 3
done
