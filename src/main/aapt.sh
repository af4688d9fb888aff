#!/bin/bash
# Build step (pom.xml, generate-sources): unpacks the AARs that copy-dependencies put in
# target/aar, puts their classes in target/classes, compiles the app's and their resources with
# Debian's aapt into target/resources.ap_ with an R for each library, and tells Robolectric where
# the manifest and the resources are. The app's own R.java is hand-written and stays.
set -e
t=$1
main=$(cd "$(dirname "$0")" && pwd)
gen=$t/generated-sources/r
rm -rf "$gen" && mkdir -p "$gen" "$t/classes" "$t/test-classes/com/android/tools"
res=(-S "$main/res")
pkgs=()
for a in "$t"/aar/*.aar; do
  d=${a%.aar}
  rm -rf "$d" && unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$t/classes"
  [ -d "$d/res" ] || continue
  # aapt 1 reads none of these aapt2 forms: <id name>, format on an android: attr, and an @id/
  # that a layout defines further down.
  find "$d/res" -name '*.xml' -exec sed -i -E -e 's#<id name=#<item type="id" name=#g; s#</id>#</item>#g' \
    -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g; s#<attr format="[^"]*" (name="android:)#<attr \1#g' {} +
  find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
# A library package as --custom-package keeps aapt from writing an R for the app.
extra=$(IFS=:; echo "${pkgs[*]:1}")
aapt package -f -m --auto-add-overlay -M "$main/AndroidManifest.xml" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F "$t/resources.ap_" \
  --custom-package "${pkgs[0]}" --extra-packages "$extra"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<END
android_merged_manifest=$main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.lanneza.third.fx.shj
END
