#!/usr/bin/env bash
# Unpacks each AAR that Maven copied (target/aar-main, target/aar-test) and puts its classes on
# the class path (target/classes, test-only ones target/test-classes). Then links the app's
# resources, its assets and every main AAR's res/ with Debian's aapt against the given framework-res.apk:
# R.java for the app, its sibling modules and each library package (same ids), the resource APK
# that Robolectric loads, and Robolectric's test_config.properties pointing at it.
set -euo pipefail
framework=$1
root=$(pwd)
t=$root/target
unpack() { # $1: folder of .aar files, $2: where their classes go
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    d=${aar%.aar}
    if [ ! -d "$d" ]; then
      mkdir -p "$d" && (cd "$d" && jar xf "$aar")
      for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -e "$j" ] && (cd "$2" && jar xf "$j")
      done
      # What this aapt cannot read: the <id> tag, and a format given again for android: attrs.
      [ -d "$d/res" ] && find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
        -e 's#<id name="([^"]*)"/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    fi
  done
  rm -f "$2/META-INF/MANIFEST.MF"
}
unpack "$t/aar-main" "$t/classes"
unpack "$t/aar-test" "$t/test-classes"

res=(-S src/main/res)
pkgs=(com.garrilix.common com.garrilix.walk com.garrilix.answer com.example.library_mvvm)
for d in "$t"/aar-main/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
mkdir -p "$t/generated-sources/r" "$t/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -J "$t/generated-sources/r" -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets -I "$framework" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_resources=$root/src/main/res
android_merged_assets=$root/src/main/assets
android_resource_apk=$t/resources.ap_
android_custom_package=com.garrilix.cdxhb
PROPS
