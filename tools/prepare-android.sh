#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aar, joins their classes (and libs/*.jar) into
# target/aar-jars/aar-classes.jar, and compiles src/main/res with the AARs' res (Debian's aapt) into
# R classes for the app and every library package, plus the resource package that Robolectric loads
# through com/android/tools/test_config.properties.
set -eu
cd "$(dirname "$0")/.."
top=$(pwd)
aar=target/aar jars=target/aar-jars gen=target/generated-sources/r out=target/res
conf=target/test-config/com/android/tools
mkdir -p "$jars" "$gen" "$out" "$conf"
if [ ! -f "$jars/aar-classes.jar" ] || [ -n "$(find "$aar" -maxdepth 1 -name '*.aar' -newer "$jars/aar-classes.jar")" ]; then
  rm -rf "$jars/classes"
  mkdir -p "$jars/classes"
  for f in "$aar"/*.aar; do
    d="${f%.aar}"
    rm -rf "$d"
    mkdir -p "$d"
    unzip -q -o "$f" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' -d "$d" 2>/dev/null || true
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -x 'META-INF/*' -d "$jars/classes" >/dev/null 2>&1
    done
    # aapt 10 rejects <id name="..."/> in the values of lifecycle-runtime, lifecycle-viewmodel and savedstate.
    for v in "$d"/res/values*/values*.xml; do
      [ -f "$v" ] && sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' "$v"
    done
  done
  (cd "$jars/classes" && jar cf ../aar-classes.jar .)
fi
res="" pkgs=""
for d in "$aar"/*/; do
  [ -d "$d/res" ] || continue
  res="$res -S ${d}res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  pkgs="$pkgs${pkgs:+:}$p"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" -F "$out/resources.ap_" --extra-packages "$pkgs"
cat > "$conf/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$top/$out/resources.ap_
android_custom_package=com.belberel.specialline
PROPS
# sun.misc belongs to the JDK's jdk.unsupported module: its stand-in is compiled apart and patched
# into that module on the test JVM (surefire's argLine).
mkdir -p target/patch
javac -nowarn -source 8 -target 8 -d target/patch stubs/base64decoder/sun/misc/*.java 2>/dev/null
