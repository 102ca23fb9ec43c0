#!/usr/bin/env bash
# Build step that Maven runs in generate-sources (see pom.xml). Maven puts no AAR on a class path, so
# this extracts the AARs that maven-dependency-plugin copied to target/aar: their classes go to
# target/classes (target/aar-test-classes for the test ones), and aapt compiles their res/ with the
# app's into R.java for every package and the resource apk that Robolectric loads.
set -euo pipefail
shopt -s nullglob
t=target
rm -rf $t/aar-x
mkdir -p $t/aar-x $t/classes $t/aar-test-classes $t/generated-sources/r $t/test-classes/com/android/tools
res=() pkgs=()
for aar in $t/aar/main/*.aar $t/aar/test/*.aar; do
  d=$t/aar-x/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  out=$t/classes
  case $aar in */test/*) out=$t/aar-test-classes;; esac
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do unzip -qo "$jar" -d $out; done
  case $aar in */test/*) continue;; esac
  pkgs+=("$(grep -o ' package="[^"]*"' "$d"/AndroidManifest.xml | head -1 | cut -d'"' -f2)")
  # aapt rejects their attributes as defined twice; support 28 holds the same resources.
  case $aar in *androidx.core.core-1.0.0.aar|*androidx.coordinatorlayout.coordinatorlayout-1.0.0.aar) continue;; esac
  if [ -d "$d"/res ]; then res+=(-S "$d"/res); fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -A src/main/assets \
  -J $t/generated-sources/r -F $t/resources.ap_ \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)"
cat > $t/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.melvitra.onlybelievesongbook
EOF
