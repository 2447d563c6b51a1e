#!/usr/bin/env bash
# Makes R and target/resources.ap_ with Debian's aapt, from the app's resources and each AAR's
# (target/aar/*.aar, copied there by maven-dependency-plugin), puts each AAR's classes.jar into
# target/classes, and writes the test_config.properties through which Robolectric finds the apk.
set -euo pipefail
app_package=$1
cd "$(dirname "$0")/.."
target=target
res_args=(-S src/main/res)
[ -d stubs/res ] && res_args+=(-S stubs/res)
extra=()
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/test-config/com/android/tools"
for file in "$target"/aar/*.aar; do
  aar=${file%.aar}
  if [ ! -d "$aar" ] || [ "$file" -nt "$aar" ]; then
    rm -rf "$aar"
    unzip -qo "$file" 'classes.jar' 'AndroidManifest.xml' 'res/*' -d "$aar" || true
  fi
  [ -d "$aar/res" ] && res_args+=(-S "$aar/res")
  if [ -f "$aar/AndroidManifest.xml" ]; then
    extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
  fi
  if [ -f "$aar/classes.jar" ] && [ ! -f "$aar/.unpacked" ]; then
    unzip -qo "$aar/classes.jar" -x 'META-INF/*' -d "$target/classes"
    touch "$aar/.unpacked"
  fi
done
packages=$(IFS=:; echo "${extra[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${res_args[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --custom-package "$app_package" --extra-packages "$packages"
here=$(pwd)
cat > "$target/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$here/src/main/AndroidManifest.xml
android_resource_apk=$here/$target/resources.ap_
android_merged_assets=$here/src/main/assets
android_custom_package=$app_package
PROPS
