#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aars, puts their classes in target/classes,
# and runs Debian's aapt over the app's res/ and each AAR's res/ to make R.java (one for every package the
# code reads R from, and one for each AAR) and the resource package Robolectric loads.
set -euo pipefail
base=${1:-$(pwd)}
t=$base/target
out=${OUT:-$t}   # OUT=dir: only check the resources, writing R and the package there
fw=/usr/share/android-framework-res/framework-res.apk
# packages whose R the app's own code reads
app_packages="cn.seldenor.lianyouclient cn.seldenor.yueyun.ridesharing vellanix.ezcx.net.apublic cn.seldenor.modulecommon
net.galtenex.vellanix cn.galtenex.baselibrary com.umeng.cconfig ezcx.seldenor.thirdlibrary"

mkdir -p "$t/classes" "$out/generated-sources/r" "$t/test-classes/com/android/tools"
cd "$t/aars"
res_args=()
extra=""
for aar in *.aar; do
  name=${aar%.aar}
  if [ ! -d "$name" ] || [ "$aar" -nt "$name" ]; then
    rm -rf "$name"; mkdir "$name"; unzip -q -o "$aar" -d "$name"
  fi
  case "$name" in
    androidx.test.*)  # test runtime only: surefire puts it on the test class path
      mkdir -p test-jars; cp "$name/classes.jar" "test-jars/${name%-*}.jar"; continue ;;
  esac
  [ -n "${OUT:-}" ] || for jar in "$name"/classes.jar "$name"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$t/classes" -x 'META-INF/*' || [ $? -eq 11 ]; fi
  done
  if [ -d "$name/res" ] && [ -n "$(ls -A "$name/res")" ]; then res_args+=(-S "$t/aars/$name/res"); fi
  pkg=$(grep -o 'package="[^"]*"' "$name/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  extra="$extra:$pkg"
done
extra="${extra#:}"
for p in $app_packages; do extra="$extra:$p"; done

cd "$base"
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${assets[@]}" \
  -I "$fw" -J "$out/generated-sources/r" -F "$out/lianyouclient.ap_" \
  --extra-packages "$extra"

[ -z "${OUT:-}" ] || exit 0
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/lianyouclient.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=cn.seldenor.lianyouclient
PROPS
