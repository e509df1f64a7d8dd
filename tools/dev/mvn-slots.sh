#!/bin/bash
# Coordinator's guard (session 7): at most MVN_SLOTS Maven builds at once machine-wide, so that parallel
# helpers' builds don't exhaust memory (OOM kills). Waits for a free slot, then runs the real mvn holding it.
N=${MVN_SLOTS:-2}
export MAVEN_OPTS="${MAVEN_OPTS:-} ${MVN_HEAP:--Xmx6g} -XX:G1PeriodicGCInterval=10000"  # after .mvn/jvm.config's -Xmx, so it wins; idle heap is given back
if [ -n "${MVN_SLOT_ONLY:-}" ]; then exec 9>/tmp/mvn-slot.$MVN_SLOT_ONLY; flock 9; exec /usr/bin/mvn "$@"; fi  # land.sh's own slot
while true; do
  for i in $(seq 1 $N); do
    exec 9>/tmp/mvn-slot.$i
    if flock -n 9; then exec /usr/bin/mvn "$@"; fi
    exec 9>&-
  done
  sleep 3
done
