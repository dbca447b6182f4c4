#!/usr/bin/env bash
# Unpacks the AARs onto the class path, packages the app's and libraries' resources with
# Debian's aapt, writes the libraries' R classes and points Robolectric at the package.
set -euo pipefail
T=target
rm -rf "$T/aar" "$T/generated-sources/r" "$T/rtxt"
mkdir -p "$T/aar" "$T/generated-sources/r" "$T/rtxt" "$T/classes" "$T/test-classes/com/android/tools"
res=(-S src/main/res)
for aar in "$T"/aars/*.aar; do
  d="$T/aar/$(basename "$aar" .aar)"
  unzip -q -o "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then
      # Exit 11: the jar has no META-INF to leave out.
      unzip -qq -o "$jar" -d "$T/classes" -x 'META-INF/*' 2>/dev/null || [ $? = 11 ]
    fi
  done
  if [ -d "$d/res" ]; then
    # aapt 1 reads neither <id name=".."/> nor formats on android: attrs in a declare-styleable.
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
    find "$d/res" -name '*.xml' -path '*layout*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    res+=(-S "$d/res")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/rtxt" \
  --output-text-symbols "$T/rtxt" -F "$T/resources.ap_" 2>&1 | grep -v 'ResourceType' || true
[ -f "$T/resources.ap_" ]
python3 build/r_classes.py "$T/rtxt/R.txt" "$T/generated-sources/r" "$T"/aar/*
echo "android_resource_apk=$(pwd)/$T/resources.ap_" > "$T/test-classes/com/android/tools/test_config.properties"
