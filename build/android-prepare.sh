#!/usr/bin/env bash
# Run by Maven at generate-sources: unpacks each AAR's classes into target/classes (test-scope
# AARs into target/test-classes), then makes R and the resource package with aapt from
# src/main/res and the AARs' res folders.
set -euo pipefail
framework_res="$1"
base=$(cd "$(dirname "$0")/.." && pwd)
target="${2:-$base/target}"
mkdir -p "$target/classes" "$target/test-classes" "$target/aar" "$target/aapt" \
    "$target/generated-sources/aapt" "$target/empty-sourcepath"

read_list() { [ -s "$1" ] && tr ':' '\n' < "$1" | grep -v '^$' || true; }
compile_aars=$(read_list "$target/aar-compile.txt")
all_aars=$(read_list "$target/aar-all.txt")

res_args=()
packages=()
unpack() { # aar, classes folder
    local aar="$1" dest="$2"
    # group/artifact/version folders: two AARs share the file name runtime-1.1.1.aar
    local dir="$target/aar/$(dirname "$aar" | awk -F/ '{print $(NF-2)"/"$(NF-1)"/"$NF}')"
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] || continue
        # support-v4's classes.jar holds only META-INF: unzip exits 11 on it
        unzip -qo "$jar" -x 'META-INF/*' -d "$dest" 2>/dev/null || [ $? -eq 11 ]
    done
    echo "$dir"
}

while read -r aar; do
    [ -n "$aar" ] || continue
    dir=$(unpack "$aar" "$target/classes")
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages+=("$pkg")
done <<< "$compile_aars"

while read -r aar; do
    [ -n "$aar" ] || continue
    grep -qxF "$aar" <<< "$compile_aars" && continue
    unpack "$aar" "$target/test-classes" > /dev/null
done <<< "$all_aars"

# the photo library's own activity, beside its stand-in, uses an R of its package
packages+=(me.iwf.photopicker)
extra=$(IFS=:; echo "${packages[*]}")
status=0
aapt package -f -m --auto-add-overlay \
    -J "$target/generated-sources/aapt" \
    -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${res_args[@]}" \
    --extra-packages "$extra" \
    -I "$framework_res" \
    -F "$target/aapt/resources.ap_" > "$target/aapt/log.txt" 2>&1 || status=$?
# libpng's iCCP warnings from the FAB menu's PNGs are harmless
grep -v 'iCCP' "$target/aapt/log.txt" || true
exit $status
