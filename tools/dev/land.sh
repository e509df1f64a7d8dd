#!/bin/bash
# land.sh: run inside your worktree, on your branch, with everything committed.
# Merges main into your branch, runs the full build and tests, checks limits, then fast-forwards main.
# Serialised with a lock so only one landing runs at a time.
set -e
WT=$(git rev-parse --show-toplevel); BR=$(git rev-parse --abbrev-ref HEAD)
[ -z "$(git status --porcelain)" ] || { echo "commit your work first"; exit 1; }
exec 9>/work/land.lock
echo "waiting for the landing lock..."; flock 9
git merge --no-edit main || { echo "MERGE CONFLICT: resolve, commit, run land.sh again"; exit 1; }
# A fresh clone, so that class files left in a worktree's target/ by files now out of the build can't hide a failure.
rm -rf /tmp/landclone-$BR && git clone -q "$WT" /tmp/landclone-$BR && ln -sfn /work/shared /tmp/shared
(cd /tmp/landclone-$BR && mvn -B -o test) > /tmp/land-$BR.log 2>&1 || { echo "BUILD/TEST FAILED: see /tmp/land-$BR.log"; grep -E "ERROR|FAIL" /tmp/land-$BR.log | head -30; exit 1; }
grep -E "Tests run:.*Fail" /tmp/land-$BR.log | tail -1
(cd /tmp/landclone-$BR && python3 /work/shared/limits.py) | tail -2 | grep -q "limits: ok" || { (cd /tmp/landclone-$BR && python3 /work/shared/limits.py); exit 1; }
cd /work/main && git merge --ff-only "$BR" && echo "LANDED $BR into main: $(git log --oneline -1)"
