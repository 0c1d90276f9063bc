#!/usr/bin/env bash
# Build step that the pom runs in generate-sources (Android Gradle does this on a phone build):
# puts the AARs' classes on the class path, normalises their res for Debian's aapt (v1),
# links the app's res (first) with theirs into R classes and the resource apk that
# Robolectric loads, and writes BuildConfig.
set -euo pipefail
T="$1"; ROOT="$(pwd)"; FW=/usr/share/android-framework-res/framework-res.apk
GEN="$T/generated-sources/r"; RES="$T/aar-res"
mkdir -p "$GEN" "$T/aars" "$T/classes" "$RES" "$T/test-classes/com/android/tools"
shopt -s nullglob
for a in "$T"/aar-files/*.aar; do
  n=$(basename "$a" .aar)
  [ -d "$T/aars/$n" ] || unzip -qo "$a" -d "$T/aars/$n"
done
for d in "$T"/aars/*/; do
  n=$(basename "$d")
  [ -e "$RES/$n.done" ] && continue
  for j in "$d"classes.jar "$d"libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes"; fi
  done
  # SwipeLayout's com.android.support classes only: their res would clash with androidx's
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && [[ $n != support-* ]]; then
    rm -rf "$RES/$n"; cp -r "$d/res" "$RES/$n"
    # aapt v1 knows no API 30+ qualifiers and no aapt2 shorthands
    find "$RES/$n" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])' -exec rm -rf {} +
    find "$RES/$n" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:([^"]*)"#<attr name="android:\1"#g' \
      -e 's#<attr name="android:([^"]*)" format="[^"]*"#<attr name="android:\1"#g' \
      -e 's#<dimen name="([^"]*)">([^<]*%)</dimen>#<item name="\1" type="dimen">\2</item>#g' {} +
    find "$RES/$n" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1 > "$RES/$n.pkg"
  fi
  touch "$RES/$n.done"
done
args=(); pkgs=()
for p in "$RES"/*.pkg; do n=$(basename "$p" .pkg); args+=(-S "$RES/$n"); pkgs+=("$(cat "$p")"); done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -J "$GEN" -M src/main/AndroidManifest.xml -I "$FW" \
  -A src/main/assets -S src/main/res "${args[@]}" --extra-packages "$extra" -F "$T/resources.ap_"
mkdir -p "$GEN/com/velberio/supplementler"
cat > "$GEN/com/velberio/supplementler/BuildConfig.java" <<JAVA
package com.velberio.supplementler;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "com.velberio.supplementler";
  public static final String FLAVOR = "supp";
  public static final java.util.Date buildTime = new java.util.Date($(date +%s)000L);
}
JAVA
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.velberio.supplementler
PROPS
