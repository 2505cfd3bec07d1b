#!/usr/bin/env bash
# Android resources with Debian's aapt, run by Maven before compiling: unpacks the AARs that Maven
# copied to target/aars, puts their classes on the class path (target/classes), makes R for the app
# (constant ids) and for each library with resources (non-constant ids), packs the resources apk
# with the assets, and tells Robolectric where the manifest and that apk are.
set -euo pipefail
T=$PWD/target
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
res=() pkgs=()
for a in "$T"/aars/*.aar; do
  d=$T/aar/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$T/classes" -x 'META-INF/*'
  done
  if [ -n "$(find "$d/res" -type f 2>/dev/null)" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
common=(-f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -I "$FW")
aapt package "${common[@]}" -m -J "$T/generated-sources/r" --non-constant-id \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
aapt package "${common[@]}" -m -J "$T/generated-sources/r" -A src/main/assets -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.obsalix.hrinterviewcrack
PROPS
