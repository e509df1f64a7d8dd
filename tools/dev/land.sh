#!/bin/bash
# land.sh: run inside your worktree, on your branch, with everything committed.
# Merges main into your branch, then queues the branch for landing. Landings are batched: whoever holds the
# lock takes every queued branch, merges them onto main in a fresh clone, runs the full build, tests and limits
# once, and fast-forwards main. So another helper's landing may land yours while you wait (you are told so).
# If a batch of several fails, the lander lands its own branch alone and the others stay queued.
set -e
WT=$(git rev-parse --show-toplevel); BR=$(git rev-parse --abbrev-ref HEAD)
[ -z "$(git status --porcelain)" ] || { echo "commit your work first"; exit 1; }
git merge --no-edit main || { echo "MERGE CONFLICT: resolve, commit, run land.sh again"; exit 1; }
Q=/work/land.queue; mkdir -p $Q; rm -f $Q/$BR.result; echo "$WT" > $Q/$BR.req
exec 9>/work/land.lock
echo "queued; waiting for the landing lock..."; flock 9
if [ -f $Q/$BR.result ]; then cat $Q/$BR.result; grep -q '^LANDED' $Q/$BR.result; exit; fi
train() {  # train <log> <branches...>: merge them onto main in a fresh clone, build, test, limits; prints the ones merged
  local log=$1; shift; local T=/tmp/landtrain-$BR
  rm -rf $T && git clone -q /work/main $T && ln -sfn /work/shared /tmp/shared
  MERGED=()
  for b in "$@"; do
    if (cd $T && git merge -q --no-edit origin/$b >/dev/null 2>&1); then MERGED+=($b)
    else (cd $T && git merge --abort); [ $b = $BR ] && { echo "MERGE CONFLICT: merge main, resolve, land again"; return 1; }
         echo "MERGE CONFLICT with main and the branches landed with it: git merge main, resolve, run land.sh again" > $Q/$b.result; rm -f $Q/$b.req; fi
  done
  (cd $T && MVN_SLOT_ONLY=land mvn -B -o test) > $log 2>&1 || { echo "BUILD/TEST FAILED (${MERGED[*]}): see $log"; grep -E "ERROR|FAIL" $log | head -30; return 1; }
  grep -E "Tests run:.*Fail" $log | tail -1
  (cd $T && python3 /work/shared/limits.py) | tail -2 | grep -q "limits: ok" || { (cd $T && python3 /work/shared/limits.py); return 1; }
  cd /work/main && git fetch -q $T HEAD && git merge -q --ff-only FETCH_HEAD
}
OTHERS=$(cd $Q && ls *.req 2>/dev/null | sed 's/\.req$//' | grep -vx "$BR" || true)
if [ -n "$OTHERS" ] && train /tmp/land-$BR.batch.log $BR $OTHERS; then :
else
  [ -n "$OTHERS" ] && echo "the batch failed; landing $BR alone"
  train /tmp/land-$BR.log $BR || { rm -f $Q/$BR.req; exit 1; }
fi
MSG="LANDED (${MERGED[*]}) into main: $(cd /work/main && git log --oneline -1)"
for b in "${MERGED[@]}"; do rm -f $Q/$b.req; [ $b = $BR ] || echo "$MSG (landed by $BR's batch; git merge main)" > $Q/$b.result; done
echo "$MSG"
