#!/usr/bin/env bash
# Puts each AAR's classes on the class path and links the app's resources with theirs through
# Debian's aapt into target/resources.ap_, with the libraries' R classes in target/r.
set -euo pipefail
cd "$(dirname "$0")/.."
t=$PWD/target
rm -rf "$t/aar-x" "$t/r"
mkdir -p "$t/aar-x" "$t/r" "$t/classes" "$t/test-classes/com/android/tools"
res=() packages=()
for aar in "$t"/aar/*.aar; do
  x=$t/aar-x/$(basename "$aar" .aar)
  mkdir -p "$x" && (cd "$x" && jar xf "$aar")
  for j in "$x"/classes.jar "$x"/libs/*.jar; do
    [ -f "$j" ] && (cd "$t/classes" && jar xf "$j")
  done
  if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
    sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' "$x"/res/values*/*.xml 2>/dev/null || true
    res+=(-S "$x/res")
  fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/r" --extra-packages "$extra" -F "$t/resources.ap_"
rm -f "$t"/r/sollelor/filecleanup/cleanapp/R.java
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$t/resources.ap_" "$PWD/src/main/AndroidManifest.xml" \
  > "$t/test-classes/com/android/tools/test_config.properties"
