#!/bin/bash
# allcompile.sh LOG [PREFIXES] : run in your worktree. Compiles EVERY file (or, with PREFIXES, the build plus the
# out files under those comma-separated path prefixes) into LOG. At most 2 full compiles run at once machine-wide
# (memory): this waits for a free slot.
LOG=${1:?log file}; WHAT=${2:-true}
while true; do
  for s in 1 2; do
    exec 8>/work/all.lock.$s
    if flock -n 8; then
      MAVEN_OPTS=-Xmx7g mvn -B -q compile -o -Dsources.all="$WHAT" > "$LOG" 2>&1; rc=$?
      flock -u 8; echo "compile rc=$rc; summary: python3 /work/tools/errs.py $LOG -f"; exit 0
    fi
  done
  sleep 10
done
