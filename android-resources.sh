#!/usr/bin/env bash
# Maven's step for the Android parts it cannot do itself (run by exec-maven-plugin in generate-sources):
# unpacks the AndroidX aars that dependency:copy-dependencies put in target/aars, puts their classes in
# target/classes, compiles every res/ folder with Debian's aapt2, links them into target/resources.ap_
# and the R classes, and tells Robolectric where the manifest and resources are.
set -euo pipefail
T=$PWD/target
rm -rf "$T/aar" "$T/res" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/res" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
packages=()
libraries=()
for aar in "$T"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    mkdir "$T/aar/$name"
    (cd "$T/aar/$name" && jar xf "$aar")
    [ -f "$T/aar/$name/classes.jar" ] && (cd "$T/classes" && jar xf "$T/aar/$name/classes.jar")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$T/aar/$name/AndroidManifest.xml" | head -1)")
    if [ -n "$(ls -A "$T/aar/$name/res" 2>/dev/null)" ]; then
        aapt2 compile --dir "$T/aar/$name/res" -o "$T/res/$name.zip"
        libraries+=(-R "$T/res/$name.zip")
    fi
done
aapt2 compile --dir src/main/res -o "$T/res/app.zip"
aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml \
    --auto-add-overlay "${libraries[@]}" -R "$T/res/app.zip" --java "$T/generated-sources/r" \
    -o "$T/resources.ap_" --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPERTIES
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=miranda.sean.androiddetechtouch.icawairforcetestprepration
PROPERTIES
