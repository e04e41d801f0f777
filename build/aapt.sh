#!/usr/bin/env bash
# Run by Maven at generate-sources: unzips the .aar files that maven-dependency-plugin copied to
# target/aars, puts their classes into target/classes and runs Debian's aapt over the app's and the
# libraries' resources. It writes the libraries' R classes to target/generated-sources/r and the
# resource table to target/resources.ap_ (read by Robolectric). The committed R classes of
# com.calrevex.LuniSolarCalendar and androidx.cardview stay the only ones of those packages.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/classes" "$t/generated-sources/r"
res=()
pkgs=()
for a in "$t"/aars/*.aar; do
    d="$t/aar/$(basename "$a" .aar)"
    unzip -q -o "$a" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$t/classes" -x 'META-INF/*'
    [ -d "$d/res" ] && res+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    [ -n "$p" ] && [ "$p" != androidx.cardview ] && pkgs+=("$p")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
    -F "$t/resources.ap_" --extra-packages "$extra"
rm -f "$t/generated-sources/r/com/calrevex/LuniSolarCalendar/R.java"
