#!/bin/bash
# Runs before compiling: copies src/main/java, less the files that build-excluded.txt names, into
# target/src-main (the tree that kotlinc and javac compile); then compiles res/ with each AAR's res/
# into the resources APK that Robolectric loads, and writes R.java.
set -e
T=${1:-target}; GEN=$T/generated-sources/r; mkdir -p $GEN $T/generated-test-resources/com/android/tools $T/classes
rm -rf $T/src-main; mkdir -p $T/src-main
(cd src/main/java && find . -type f) | sed 's#^\./##' | grep -vxF -f <(grep -v '^#' build-excluded.txt | sed '/^$/d') \
  | tar -C src/main/java -cf - -T - | tar -C $T/src-main -xf -
S_ARGS=(-S src/main/res); PKGS=()
for a in $T/aar/*.aar; do d=$T/aar/$(basename $a .aar); rm -rf $d; mkdir -p $d; unzip -qo $a -d $d; [ -d $d/res ] && find $d/res -name "*.xml" -path "*values*" -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +; done
for d in $T/aar/*/; do
  [ -f "$d/classes.jar" ] && (unzip -qo "$d/classes.jar" -d $T/classes )
  [ -d "$d/res" ] && S_ARGS+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1); [ -n "$p" ] && [ -d "$d/res" ] && PKGS+=("$p")
done
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -A src/main/assets "${S_ARGS[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -m -J $GEN -F $T/resources.ap_ --extra-packages "$(IFS=:; echo "${PKGS[*]}")"
cat > $T/generated-test-resources/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(realpath $T)/resources.ap_
android_custom_package=com.teltevik.jgkz
P
