#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied, then packages the resources with aapt:
# the resource apk that Robolectric reads, and the R classes (the app's in app.res, one per library).
# Usage: build/resources.sh TARGET_DIR   (run by Maven in generate-sources)
set -euo pipefail
target=$1
project=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r" "$target/aar"

res_args=(-S "$project/src/main/res" -S "$project/stubs/res")
packages=(com.google.android.gms.ads)
for scope in main test; do
  classes="$target/classes"
  [ "$scope" = test ] && classes="$target/test-classes"
  for aar in "$target/aars/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    dir="$target/aar/$(basename "$aar" .aar)"
    [ "$scope" = test ] && [ -e "$target/aars/main/$(basename "$aar")" ] && continue
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -q -o "$jar" -d "$classes"
    done
    [ "$scope" = main ] || continue
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  done
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$project/src/main/AndroidManifest.xml" "${res_args[@]}" -A "$project/src/main/assets" \
  -I "$framework" -F "$target/resources.ap_" -J "$target/generated-sources/r" \
  --custom-package app.res --extra-packages "$extra"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$project/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=app.res
EOF
