#!/usr/bin/env bash
# Links the app's resources with those of the support libraries (unpacked AARs) through Debian's aapt,
# generates the R classes, puts the AARs' classes on the class path and tells Robolectric where it all is.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r $T/classes $T/test-classes/com/android/tools
for a in $T/aar/*/*.aar; do
	d=${a%.aar}; [ -d "$d" ] || (mkdir -p "$d" && unzip -qo "$a" -d "$d")
done
res=() pkgs=com.alphab
for d in $T/aar/main/*/; do
	[ -f "$d/classes.jar" ] && (cd $T/classes && unzip -qo "../../$d/classes.jar")
	[ -d "$d/res" ] && res+=(-S "$d/res")
	p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
	[ -n "$p" ] && [ -d "$d/res" ] && pkgs="$pkgs:$p"
done
for d in $T/aar/test/*/; do
	[ -d "$T/aar/main/$(basename "$d")" ] && continue
	[ -f "$d/classes.jar" ] && (cd $T/test-classes && unzip -qo "../../$d/classes.jar")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
	-A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
	-J $T/generated-sources/r --extra-packages "$pkgs" -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=kr.caramel.gostop_brain
PROPS
