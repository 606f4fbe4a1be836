#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (see pom.xml): unpacks every AAR that
# maven-dependency-plugin copied to target/aars, puts their classes in target/classes,
# makes R for the app and each AAR package in one aapt run,
# and writes the test config that tells Robolectric where the resources are.
set -euo pipefail
target=$PWD/target
unpacked=$target/aar-unpacked
mkdir -p "$target/classes/com/android/tools" "$target/generated-sources/r"
res_dirs=()
packages=
for aar in "$target"/aars/*.aar; do
    dir=$unpacked/$(basename "$aar" .aar)
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -qo "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*'
    fi
    if [ -d "$dir/res" ]; then
        res_dirs+=(-S "$dir/res")
    fi
    package=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -n 1 | cut -d'"' -f2)
    packages=${packages:+$packages:}$package
done
aapt package -f -m --auto-add-overlay \
    -J "$target/generated-sources/r" \
    -M src/main/AndroidManifest.xml \
    -S src/main/res "${res_dirs[@]}" \
    --extra-packages "$packages" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -F "$target/shoppingguide.ap_"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/shoppingguide.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.dataoke.shoppingguide.app1450236
PROPS
