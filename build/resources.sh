#!/usr/bin/env bash
# Resource step of the Maven build (run by exec-maven-plugin in generate-sources):
# unpacks each AAR that Maven copied to target/aar, hands its classes to the compiler and
# the tests (target/classes), and runs Debian's aapt over the manifest, src/main/res and the
# AARs' res to write R (app package and extra packages) and the resource apk Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGE=de.braletor.connected.cn
EXTRA=de.torvatec.connected.lib

rm -rf "$T/generated-sources/r.new"
mkdir -p "$T/aar-unpacked" "$T/classes" "$T/generated-sources/r.new" "$T/test-classes/com/android/tools"
RES_ARGS=()
for aar in "$T"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$T/aar-unpacked/$name"
    if [ ! -f "$dir/.unpacked" ] || [ ! -f "$T/classes/.aar-classes" ]; then
        mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            if [ -f "$jar" ]; then unzip -qo "$jar" -d "$T/classes"; fi
        done
        touch "$dir/.unpacked"
    fi
    # androidx and Play services res repeat the support library's attributes; their code
    # is not on any path this app's resources need, so only the rest reach aapt. Play services
    # basement's res (the version the manifest's com.google.android.gms.version names) does.
    case "$name" in *play-services-basement*) ;; androidx.*|*play-services*|*firebase*) continue ;; esac
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        RES_ARGS+=(-S "$dir/res")
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        [ -n "$pkg" ] && EXTRA="$EXTRA:$pkg"
    fi
done

touch "$T/classes/.aar-classes"

ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" "${ASSETS[@]}" \
    -I "$FRAMEWORK" --custom-package "$APP_PACKAGE" --extra-packages "$EXTRA" \
    -J "$T/generated-sources/r.new" -F "$T/resources.ap_"
rm -rf "$T/generated-sources/r" && mv "$T/generated-sources/r.new" "$T/generated-sources/r"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(pwd)/$T/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=$APP_PACKAGE
PROPS
