#!/usr/bin/env bash
# Android resource + AAR step for a plain-Maven build (run by exec-maven-plugin in generate-sources,
# after maven-dependency-plugin:copy-dependencies has copied every AAR to target/aars/<groupId>.<artifactId>.aar).
#  1. unzips each AAR to target/aars/<name>/ and puts its classes.jar (and libs/*.jar) on the class path
#     by extracting them into target/classes
#  2. runs Debian's aapt over src/main/res + every AAR's res/ -> R.java for the app and the library
#     packages (target/generated-sources/r) and a binary resources apk (target/resources.ap_)
#  3. writes com/android/tools/test_config.properties for Robolectric (binary resources mode)
# Usage: android-build.sh <R package>   (the manifest's package stays the application id)
# Needs: apt-get install -y aapt android-framework-res unzip
set -euo pipefail
RPKG=${1:?usage: android-build.sh <package of the app R class>}
cd "$(dirname "$0")"
B=$PWD
T=$B/target
AARS=$T/aars
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
MANIFEST=$B/src/main/AndroidManifest.xml
# packages whose R class is already in src/main/java (a library R with fixed ids): never generate it
SKIP_R_PACKAGES="com.rockerhieu.rvadapter.endless"

command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
command -v unzip >/dev/null || { echo "unzip missing: apt-get install -y unzip" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

# 1. AARs -> target/aars/<name>/, their classes -> target/classes. Redone when the set of .aar files
#    changes (copy-dependencies keeps the repository's file times, so mtimes alone can't tell).
#    A removed AAR's classes stay in target/classes until `mvn clean`.
mkdir -p "$T/classes"
stamp=$T/aars.extracted
sig=$(cd "$AARS" && ls -l --time-style=+%s -- *.aar | awk '{print $5, $6, $7}' | md5sum | cut -d' ' -f1)
if [ "$(cat "$stamp" 2>/dev/null)" != "$sig" ]; then
  for a in "$AARS"/*.aar; do
    d=${a%.aar}; rm -rf "$d"
    unzip -qqo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qqo "$j" -d "$T/classes"
    done
  done
  echo "$sig" > "$stamp"
fi

# 2. aapt: app res first (it wins), then each AAR's res as an auto-added overlay.
#    Skipped when resources.ap_ is newer than the manifest, src/main/res, src/main/assets and the AARs,
#    so an unchanged build keeps its R.java and javac does not recompile everything.
apk=$T/resources.ap_
inputs=("$MANIFEST" "$stamp")
[ -d "$B/src/main/res" ] && inputs+=("$B/src/main/res")
[ -d "$B/src/main/assets" ] && inputs+=("$B/src/main/assets")
if [ ! -f "$apk" ] || [ ! -d "$T/generated-sources/r" ] || [ -n "$(find "${inputs[@]}" -newer "$apk" | head -1)" ]; then
  res_args=()
  [ -d "$B/src/main/res" ] && res_args+=(-S "$B/src/main/res")
  pkgs=()
  for d in "$AARS"/*/; do
    [ -d "${d}res" ] && res_args+=(-S "${d}res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -1)
    case " $SKIP_R_PACKAGES " in *" $p "*) continue;; esac
    [ -n "$p" ] && pkgs+=("$p")
  done
  extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
  assets=()
  [ -d "$B/src/main/assets" ] && assets=(-A "$B/src/main/assets")
  rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
  aapt package -f -m --auto-add-overlay \
    -M "$MANIFEST" -I "$FRAMEWORK" "${res_args[@]}" "${assets[@]}" \
    -J "$T/generated-sources/r" --custom-package "$RPKG" --extra-packages "$extra" \
    -F "$apk"
  # aapt also writes a Manifest class for the app's permission; the app keeps its own copy of it
  rm -f "$T/generated-sources/r/${RPKG//.//}/Manifest.java"
fi

# 3. Robolectric reads this from the test class path
cfg=$T/generated-test-resources/com/android/tools
mkdir -p "$cfg"
# (Robolectric 4.18.1 reads only these three keys; assets travel inside the apk via aapt -A)
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n' \
  "$apk" "$MANIFEST" "$RPKG" > "$cfg/test_config.properties"
