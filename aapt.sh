#!/bin/sh
# Run by Maven in generate-sources, after maven-dependency-plugin listed every AAR in target/aars.txt.
#  1. unpacks each AAR and puts its classes.jar on the classpath (unzipped into target/classes)
#  2. compiles src/main/res + every AAR's res/ with Debian's aapt into target/resources.ap_,
#     each resource of src/main/res/values/public.xml getting exactly its id there
#  3. generates the R classes of the libraries (never the app's own R, which is hand-written)
#  4. writes Robolectric's com/android/tools/test_config.properties into target/test-classes
set -eu
cd "$(dirname "$0")"
APP_LIB_R="com.leon.base:com.lcw.library.imagepicker"   # library packages whose resources the app supplies
FW=/usr/share/android-framework-res/framework-res.apk
T=target
rm -rf $T/aar $T/r $T/pins
mkdir -p $T/aar $T/classes $T/r $T/pins/values $T/test-classes/com/android/tools
res="" pkgs="$APP_LIB_R"
{ tr ':' '\n' < $T/aars.txt; echo; } > $T/aars.lst
while read -r f; do
  [ -n "$f" ] || continue
  d=$T/aar/$(basename "$f" .aar)
  unzip -qo "$f" -d $d
  if [ -f $d/classes.jar ]; then unzip -qo $d/classes.jar -d $T/classes; fi
  if [ -d $d/res ]; then
    res="$res -S $d/res"
    # AGP writes aapt2's <id name=".."/> shorthand, which aapt (v1) rejects
    find $d/res -path '*/values*' -name '*.xml' -exec sed -i 's|<id name=\("[^"]*"\) */>|<item type="id" name=\1/>|g' {} +
  fi
  if [ -s $d/R.txt ]; then pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -n 1)"; fi
done < $T/aars.lst

# aapt (v1) aborts with "First type is not attr!" unless type 0x01 is attr or empty, and it gives
# unpinned types the lowest free type ids. So every type must be pinned: list all resources once
# without the app's public.xml, then pin one resource of each type that public.xml leaves out,
# on type ids from 0x02 up that public.xml does not use.
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -I $FW -S src/main/res -S stubs/res $res \
  --ignore-assets '!.svn:!.git:.*:<dir>_*:!CVS:!thumbs.db:!picasa.ini:!*~:public.xml' -P $T/all-res.xml \
  >$T/all-res.log 2>&1 || { cat $T/all-res.log >&2; exit 1; }
awk '
  FNR == NR {
    if (match($0, /type="[^"]*"/)) { t = substr($0, RSTART + 6, RLENGTH - 7); pinned[t] = 1 }
    if (match($0, /id="0x7f[0-9a-fA-F][0-9a-fA-F]/)) taken[tolower(substr($0, RSTART + 8, 2))] = 1
    next
  }
  FNR == 1 { print "<resources>"; id = 1 }
  match($0, /<public type="[^"]*" name="[^"]*"/) {
    split(substr($0, RSTART, RLENGTH), a, "\"")
    if (a[2] in pinned) next
    pinned[a[2]] = 1
    do id++; while (sprintf("%02x", id) in taken)
    printf "  <public type=\"%s\" name=\"%s\" id=\"0x7f%02x0000\" />\n", a[2], a[4], id
  }
  END { print "</resources>" }
' src/main/res/values/public.xml $T/all-res.xml > $T/pins/values/public.xml

# The first -S wins over later ones; --custom-package moves the main R out of the app's own package.
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M src/main/AndroidManifest.xml -I $FW -S src/main/res -S stubs/res $res -S $T/pins \
  -J $T/r --custom-package "${pkgs%%:*}" --extra-packages "${pkgs#*:}" -F $T/resources.ap_
javac -nowarn -d $T/classes $(find $T/r -name '*.java')
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
PROPS
