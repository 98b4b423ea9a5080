#!/usr/bin/env bash
# Unpacks every AAR (its classes into target/classes, so they are on every class path), then links
# src/main/res with each AAR's res/ through Debian's aapt: R.java for the app and each library
# package, the resource APK Robolectric loads, and Robolectric's test_config.properties.
# Usage: prepare-android.sh AAR_FILES_DIR TARGET_DIR
set -euo pipefail
files=$1 target=$2 aars=$2/aar
mkdir -p "$aars" "$target/classes"
# The app's own classes from an earlier build would make Hilt take its root as already processed.
rm -rf "$target/classes/com/pc" "$target/classes"/hilt_aggregated_deps/_com_pc_* \
  "$target/classes"/dagger/hilt/internal/*/codegen/_com_pc_*
for aar in "$files"/*.aar; do
  dir=$aars/$(basename "$aar" .aar)
  [ -d "$dir" ] && [ "$dir" -nt "$aar" ] && continue
  rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && { unzip -q -o "$jar" -d "$target/classes"; }
  done
  rm -f "$target/aapt.stamp"
done
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
gen=$target/generated-sources/r
stamp=$target/aapt.stamp
if [ -f "$stamp" ] && [ -z "$(find "$base/src/main/res" "$base/src/main/AndroidManifest.xml" -newer "$stamp" -print -quit)" ]; then
  exit 0
fi
# Debian's aapt (Android 10) does not know android:lStar, which androidx.core declares.
# Nor the <id> shorthand of newer libraries: written as <item type="id">.
sed -i -e '/<attr name="android:lStar"\/>/d' -e 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g' \
  "$aars"/*/res/values/values.xml 2>/dev/null || true
res_args=() packages=()
for dir in "$aars"/*/; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done
extra=$(printf '%s\n' "${packages[@]}" chatkit | sort -u | paste -sd: -)
rm -rf "$gen" && mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  $( [ -d "$base/src/main/assets" ] && echo -A "$base/src/main/assets" ) -I "$framework" -J "$gen" --extra-packages "$extra" \
  -F "$target/resources.ap_"
# ...and gives back android:lStar (0x0101064e on the SDK the app runs on) to every R that androidx.core
# code reads it from, in its sorted place among the attributes.
python3 - "$gen" <<'PY'
import pathlib, re, sys
for r in pathlib.Path(sys.argv[1]).rglob('R.java'):
    text = r.read_text()
    m = re.search(r'(int\[\] ColorStateListItem = \{\s*)([^}]*)\}', text)
    if not m:
        continue
    ids = [x.strip() for x in m.group(2).split(',') if x.strip()]
    at = sum(1 for x in ids if int(x, 16) < 0x0101064e)
    ids.insert(at, '0x0101064e')
    text = text[:m.start(2)] + ', '.join(ids) + '\n        ' + text[m.end(2):]
    text = re.sub(r'(int ColorStateListItem_\w+ = )(\d+);',
                  lambda f: f.group(1) + str(int(f.group(2)) + (int(f.group(2)) >= at)) + ';', text)
    text = text.replace('public static final int ColorStateListItem_alpha',
                        'public static final int ColorStateListItem_android_lStar = %d;\n        public static final int ColorStateListItem_alpha' % at, 1)
    r.write_text(text)
PY
mkdir -p "$target/classes/com/android/tools"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=com.pc.therichlife.pc
PROPS
touch "$stamp"
