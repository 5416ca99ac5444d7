#!/usr/bin/env bash
# Does for Maven what Android's Gradle plugin does: puts the AARs' classes beside the app's,
# compiles the resources with Debian's aapt into target/resources.ap_ (R.java's ids kept through
# a public.xml made from it) and compiles the libraries' R classes.
set -euo pipefail
t=target
rm -rf $t/aar-x $t/r $t/public && mkdir -p $t/classes $t/aar $t/aar-x $t/r $t/public/values
# Android POMs name AARs as jars, so each AAR of aars.txt is fetched alone, without its dependencies.
{
  echo '<project><modelVersion>4.0.0</modelVersion><groupId>aars</groupId><artifactId>aars</artifactId><version>1</version><dependencies>'
  sed 's#\(.*\):\(.*\):\(.*\)#<dependency><groupId>\1</groupId><artifactId>\2</artifactId><version>\3</version><type>aar</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>#' aars.txt
  echo '</dependencies></project>'
} > $t/aar/pom.xml
mvn -q -B -f $t/aar/pom.xml dependency:copy-dependencies -DoutputDirectory=.
res=() pkgs=()
for a in $t/aar/*.aar; do
  d=$t/aar-x/$(basename "$a" .aar)
  unzip -q -o "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $t/classes
  if [ -d "$d/res" ]; then
    res+=(-S "$d/res")
    # Debian's aapt knows ids only in their older <item type="id"> form, and its framework has no lStar.
    find "$d/res" -path '*/values*.xml' -exec sed -i -e 's#<id name="\([^"]*\)"\s*/>#<item name="\1" type="id"/>#g' \
      -e '/"android:lStar"/d' {} +
  fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
{
  echo '<resources>'
  awk '/ class [a-z]+ \{/ { type = $5 }
       / int [A-Za-z_0-9]+ = [0-9]+;/ { sub(";", "", $6); name = $4; if (type == "style") gsub("_", ".", name)
         printf "<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, $6 }' \
    src/main/java/be/belletia/nanoledger/R.java
  echo '</resources>'
} > $t/public/values/public.xml
extra=$(IFS=:; echo "${pkgs[*]:1}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S $t/public "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F $t/resources.ap_ -J $t/r \
  --custom-package "${pkgs[0]}" --extra-packages "$extra"
javac -nowarn -d $t/classes $(find $t/r -name R.java)
# Robolectric finds the manifest and the compiled resources through this file on the test class path.
mkdir -p $t/test-classes/com/android/tools
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=be.belletia.nanoledger\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$t/resources.ap_" > $t/test-classes/com/android/tools/test_config.properties
