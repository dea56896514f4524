#!/usr/bin/env bash
# Makes R.java and the resource package from src/main/res and the AARs' resources.
set -e
t=target; mkdir -p $t/generated-sources/r $t/classes $t/test-classes/com/android/tools
res=(-S src/main/res); pk=()
for f in $t/aar/*.aar; do
  a=$t/aar/$(basename "$f" .aar); mkdir -p "$a"; unzip -qo "$f" -d "$a"
  [ -f "$a/classes.jar" ] && (cd $t/classes && unzip -qo "$OLDPWD/$a/classes.jar")
  if [ -d "$a/res" ] && [ -n "$(ls -A "$a/res")" ]; then
    res+=(-S "$a/res"); pk+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$a/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pk[*]}")
aapt package -f -m --auto-add-overlay -J $t/generated-sources/r -M src/main/AndroidManifest.xml "${res[@]}" \
  ${extra:+--extra-packages $extra} -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -F $t/resources.ap_
# the tree keeps its own Manifest.java (the permission class aapt also writes)
rm -f $t/generated-sources/r/com/it/technician/Manifest.java
cat > $t/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.it.technician
android_merged_assets=$PWD/src/main/assets
P
