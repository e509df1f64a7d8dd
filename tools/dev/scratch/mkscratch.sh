#!/bin/bash
# SCRATCH ONLY (never land): /work/wt/scratch = main + the start path taken in, with the inject methods of the fragments still
# out dropped from FragmentComponentImpl/FragmentInjector, and the manifest naming JLApplication. Then fix by hand and run
#   mvn -B -o test -Dtest=StartApp "-Dstart.click=Data privacy accept all"
set -e
cd /work/wt/scratch
git reset -q --hard main
git merge -q --no-edit coord
OUT=$(/work/tools/fragstatus.sh /work/wt/scratch -v 2>&1 | awk '$1=="out"{print $2}')
grep -q '^com/renlelio/android/plp/PlpFragment.kt$' src/build/sources-out.txt && OUT="$OUT LegacyPlpFragment"
echo "out fragments: $OUT"
sed -i -E '/^(app\/di3\/|com\/renlelio\/android\/JLApplication|com\/renlelio\/android\/splash\/|di\/CheckoutArgs|com\/renlelio\/android\/domain\/splash\/|com\/renlelio\/android\/home\/HomeFragmentInjector)/d' src/build/sources-out.txt
echo com/renlelio/android/splash/SplashComponentLambda.kt >> src/build/sources-out.txt
python3 /work/tools/scratch/trimfci.py src/main/java $OUT
python3 /work/tools/scratch/filt2.py src/main/java/app/di3/FragmentInjector.kt src/main/java/app/di3/FragmentComponentImpl.kt $OUT
sed -i 's/<application$/<application android:name=".JLApplication"/' src/main/AndroidManifest.xml
grep -n "JLApplication" src/main/AndroidManifest.xml
