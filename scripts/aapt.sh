#!/usr/bin/env bash
# Unpacks each AAR that the build copied into target/aar (classes.jar, res/, AndroidManifest.xml),
# then builds the app's resources with Debian's aapt, against the app's and every unpacked AAR's res/:
# R.java for the app and for each library package that reads its own R, the packaged resources
# (resources.ap_), and the config through which Robolectric finds them.
set -euo pipefail
base="$1"
target="$base/target"
for f in "$target"/aar/*.aar; do
    d="${f%.aar}"
    sum=$(md5sum < "$f")
    [ "$(cat "$d/.md5" 2>/dev/null)" = "$sum" ] || { rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "$f"); echo "$sum" > "$d/.md5"; }
done
# Debian's aapt does not take an @id that its own file declares further down, so every id that
# the libraries declare is declared once up front. The old support libraries' resources clash
# with AndroidX's, and only their classes are used, so their res/ stays out.
ids="$target/generated-res/values"
mkdir -p "$ids" "$target/generated-sources/r" "$target/test-config/com/android/tools"
res=(-S "$base/src/main/res" -S "$target/generated-res")
pkgs=()
for aar in "$target"/aar/*/; do
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
    case "$pkg" in android.support.*) continue;; esac
    [ -d "$aar/res" ] && res+=(-S "$aar/res")
    [ -s "$aar/R.txt" ] && pkgs+=("$pkg")
done
{ echo '<resources>'
  cat "$target"/aar/*/res/layout*/*.xml 2>/dev/null | grep -o '@+id/[A-Za-z0-9_]*' | sort -u | sed 's|@+id/\(.*\)|<item type="id" name="\1"/>|'
  echo '</resources>'; } > "$ids/library_ids.xml"
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
cat > "$target/test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.lornetro.vinty
PROPS
