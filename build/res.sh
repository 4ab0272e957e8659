#!/bin/bash
# Unpacks the AARs that Maven copied into target/aars and makes R with Debian's aapt.
set -e
cd "$(dirname "$0")/../target"
rm -rf aar && mkdir -p aar classes test-classes generated-sources/r
res=() packages=()
for f in aars/*.aar; do
    d=aar/$(basename "$f" .aar)
    unzip -qo "$f" -d "$d"
    # Robolectric's androidx.test AARs are for the tests alone.
    case $d in *monitor*|*espresso*) out=test-classes ;; *) out=classes ;; esac
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
    done
    if [ -d "$d/res" ]; then
        # Debian's aapt takes no <id name="x"/> shorthand.
        sed -i 's/<id name=/<item type="id" name=/g' "$d"/res/values/values.xml 2>/dev/null || true
        res+=(-S "$d/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r --extra-packages "$extra" -F resources.ap_
