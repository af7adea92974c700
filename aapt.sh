#!/bin/sh
# Run by Maven in generate-sources (exec-maven-plugin), after copy-dependencies put the AARs in target/aars/<scope>/.
# 1) each AAR's classes.jar + libs/*.jar -> target/classes (test-scope AARs -> target/test-classes)
# 2) AAR res made aapt1/API-29 friendly  3) aapt -> R.java + target/resources.ap_ (Robolectric reads it)  4) javac R
# 5) the sources in the build: src/main/java and stubs/, less build-excluded.txt -> links under target/src
set -e
cd "$(dirname "$0")"
command -v aapt >/dev/null || { echo "aapt.sh: apt-get install -y aapt android-framework-res" >&2; exit 1; }
T=target X=target/aar G=target/generated-sources/r S=target/src
# the app's classes are compiled anew each run, so none keeps an R value inlined from an earlier aapt run
rm -rf $X $G $S $T/classes/com/taltalix; mkdir -p $X $G $S $T/classes $T/test-classes
# A line of build-excluded.txt names a file, or a folder ending in /, that stays out of the build for now
find src/main/java stubs/java stubs/server/java -type f \( -name '*.java' -o -name '*.kt' \) 2>/dev/null |
  awk 'NR == FNR { if ($0 !~ /^#/ && NF) ex[$0]; next } { for (e in ex) if (index($0, e) == 1) next; print }' build-excluded.txt - |
  while read -r f; do r=${f#src/main/java/}; r=${r#stubs/server/java/}; r=${r#stubs/java/}
    mkdir -p "$S/${r%/*}"; ln -s "$PWD/$f" "$S/$r"; done
for f in $T/aars/*/*.aar; do
  case $f in */test/*) d=$X/test/$(basename $f .aar) out=$T/test-classes;; *) d=$X/$(basename $f .aar) out=$T/classes;; esac
  mkdir -p $d; unzip -qo $f -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ ! -f $j ] || unzip -qo $j -d $out; done
done
# aapt2-only syntax and API 30+ names in newer AARs: <macro>, <id>, forward "@id/", <dimen>N%</dimen>, format= on android:
# attrs, android:lStar (kept as a local attr so R.styleable.*_android_lStar still exists), @android:color/system_*
sed -n 's#.*<macro name="\([^"]*\)">\([^<]*\)</macro>.*#s|@macro/\1\\([<"]\\)|\2\\1|g#p' $X/*/res/values/values.xml > $X/macros.sed
grep -rl --include='*.xml' '@macro/' $X | xargs -r sed -i -f $X/macros.sed
find $X -path '*/res/*.xml' | xargs sed -i -e '/<macro /d' -e 's/<id name=/<item type="id" name=/g' \
  -e 's/="@id\//="@+id\//g' -e 's#<dimen name="\([^"]*\)">\([0-9.]*%\)</dimen>#<item name="\1" type="dimen">\2</item>#' \
  -e 's/<attr format="[^"]*" name="android:/<attr name="android:/' -e 's/ android:lStar="[^"]*"//' \
  -e 's/<attr name="android:lStar"\/>/<attr name="android_lStar" format="float"\/>/' -e 's/@android:color\/system_[a-z0-9_]*/#ff808080/g'
res= pkgs=
for r in $X/*/res; do res="$res -S $r"; pkgs="$pkgs $(grep -m1 -o 'package="[^"]*"' ${r%res}AndroidManifest.xml | cut -d'"' -f2)"; done
assets=; [ ! -d src/main/assets ] || assets="-A src/main/assets"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res $assets \
  -I /usr/share/android-framework-res/framework-res.apk -J $G -F $T/resources.ap_
# One full R (the app's); each library package gets an R whose nested classes extend the app's (static fields are inherited)
app=$(grep -m1 -o 'package="[^"]*"' src/main/AndroidManifest.xml | cut -d'"' -f2)
R=$G/$(echo $app | tr . /)/R.java
sed -i 's/public static final class/public static class/' $R
for p in $pkgs; do
  [ $p != $app ] || continue
  d=$G/$(echo $p | tr . /); mkdir -p $d
  { echo "package $p; public final class R {"
    sed -n "s/^    public static class \([a-z]*\) {.*/  public static final class \1 extends $app.R.\1 {}/p" $R; echo "}"; } > $d/R.java
done
javac -nowarn -g:none -d $T/classes $(find $G -name R.java)
