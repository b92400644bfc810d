#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar: their classes go into this module's jar, and
# Debian's aapt links their res with the app's into target/resources.ap_, the resource apk that
# Robolectric loads, writing the libraries' R classes. The app's R is the checked-in one.
set -euo pipefail
cd "$(dirname "$0")"
root=$(cd .. && pwd)
rm -rf target/aar-x target/generated-sources/r
mkdir -p target/classes/com/android/tools target/generated-sources/r
res=() pkgs=()
for aar in target/aar/*.aar; do
    dir=target/aar-x/$(basename "$aar" .aar)
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d target/classes
    if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
        # this aapt wants <item type="id"> where newer libraries write <id>
        [ -f "$dir/res/values/values.xml" ] && sed -i 's/<id name=/<item type="id" name=/g' "$dir/res/values/values.xml"
        res+=(-S "$dir/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -J target/generated-sources/r -F target/resources.ap_
rm -r target/generated-sources/r/com/example/iqmemo
cat > target/classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$root/aars/target/resources.ap_
android_custom_package=com.example.iqmemo
PROPS
