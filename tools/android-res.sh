#!/bin/bash
# Build step run by Maven (generate-sources): puts the unpacked AARs' classes on the class path,
# runs Debian's aapt over the app's and the AARs' resources (R sources and the resource package),
# and writes the file through which Robolectric finds them.
set -e
target="$1"
base="$(cd "$target/.." && pwd)"
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/aar-classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"

for file in "$target"/aars/*.aar; do
  name="$(basename "$file" .aar)"
  [ -d "$target/aar/$name" ] || { mkdir -p "$target/aar/$name" && (cd "$target/aar/$name" && jar xf "$file"); }
done

res_args=(-S "$base/src/main/res")
packages=()
for aar in "$target"/aar/*/; do
  if [ ! -e "$aar/.classes-unpacked" ]; then
    for dir in "$target/classes" "$target/aar-classes"; do
      [ -f "$aar/classes.jar" ] && (cd "$dir" && jar xf "$aar/classes.jar")
      for lib in "$aar"/libs/*.jar; do [ -f "$lib" ] && (cd "$dir" && jar xf "$lib"); done
    done
    touch "$aar/.classes-unpacked"
  fi
  # AAPT1 reads ids only as <item type="id" .../>
  [ -f "$aar/res/values/values.xml" ] && sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' "$aar/res/values/values.xml"
  [ -d "$aar/res" ] && res_args+=(-S "$aar/res")
  if [ -f "$aar/AndroidManifest.xml" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
  fi
done
rm -rf "$target/classes/META-INF/"*.kotlin_module.aar 2>/dev/null || true

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -I "$framework" \
  "${res_args[@]}" \
  --extra-packages "$extra" \
  -J "$target/generated-sources/r" \
  -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.brivilio.runplanner
PROPS
