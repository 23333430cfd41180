#!/bin/sh
# Run by Maven in generate-sources: unpacks the AARs that target/aar holds, puts their classes into
# target/classes, and packages src/main/res with each library's res through Debian's aapt 1 into
# target/mazegame.ap_ (loaded by Robolectric through test_config.properties). The libraries' R
# classes land in target/generated-sources/aapt; the app keeps its committed R.java.
set -e
cd target
rm -rf aar-x generated-sources/aapt
mkdir -p aar-x classes generated-sources/aapt
res=
pkgs=
for aar in aar/*.aar; do
  dir=aar-x/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d classes; fi
  if [ -d "$dir/res" ]; then
    # aapt 1 does not read aapt 2's <id name="x"/>
    find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    res="$res -S $dir/res"
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
  fi
done
aapt package -f -m -M ../src/main/AndroidManifest.xml -S ../src/main/res $res --auto-add-overlay \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${pkgs#:}" \
  -J generated-sources/aapt -F mazegame.ap_
rm generated-sources/aapt/com/bellanor/mazegame/R.java
