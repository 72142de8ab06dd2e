#!/usr/bin/env bash
# Turns the support library's AARs into something javac and Robolectric can use:
# classes.jar of each compile AAR into target/classes, of each test AAR into target/test-classes,
# then one aapt run over the app's and the AARs' resources, which writes R (for the app and every
# AAR package) to $1 and the compiled resources and assets to target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")"
gen=$1
target=target
mkdir -p "$gen" "$target/classes" "$target/test-classes" "$target/aar-unpacked"
res_args=()
packages=()
for scope_dir in "$target"/aar/*/; do
    scope=$(basename "$scope_dir")
    for aar in "$scope_dir"*.aar; do
        [ -f "$aar" ] || continue
        dir="$target/aar-unpacked/$scope/$(basename "$aar" .aar)"
        rm -rf "$dir"
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        if [ "$scope" = test ]; then classes="$target/test-classes"; else classes="$target/classes"; fi
        [ -f "$dir/classes.jar" ] && unzip -qq -o "$dir/classes.jar" -d "$classes" -x 'META-INF/*'
        if [ "$scope" != test ]; then
            [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
        fi
    done
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${res_args[@]}" \
    -A src/main/assets \
    -J "$gen" \
    -F "$target/resources.ap_" \
    --extra-packages "$extra"
