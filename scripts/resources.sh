#!/usr/bin/env bash
# Run by Maven (generate-sources) after the AARs are copied into target/aar. Unpacks each, puts each AAR's classes.jar on the class path (unpacked into target/classes; androidx.test:monitor
# into target/test-classes), copies each AAR's res with the three fixes that Debian's aapt v1
# needs, runs aapt for the app and every library package (R into target/generated-sources/r, the
# resource apk into target/resources.ap_), and writes the file that tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")/.."
target=$PWD/target
rm -rf "$target/aar-res" "$target/generated-sources/r"
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/aar-res" "$target/generated-sources/r"

res_args=()
packages=()
for file in "$target"/aar/*.aar; do
  name=$(basename "$file" .aar)
  aar=$target/aar/$name
  rm -rf "$aar" && mkdir -p "$aar" && (cd "$aar" && unzip -qo "$file")
  if [ -f "$aar/classes.jar" ]; then
    case "$name" in
      monitor-*) (cd "$target/test-classes" && unzip -qo "$aar/classes.jar") ;;
      *) (cd "$target/classes" && unzip -qo "$aar/classes.jar") ;;
    esac
  fi
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] && [ "${name%%-*}" != monitor ]; then
    copy="$target/aar-res/$name"
    cp -r "$aar/res" "$copy"
    find "$copy" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
    find "$copy" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$copy")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" \
  -F "$target/resources.ap_" --extra-packages "$extra"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.beltanex.ingrabber
EOF
