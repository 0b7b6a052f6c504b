#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources: basedir, build dir, framework-res.apk
set -euo pipefail
BASE=$1; TARGET=$2; FRAMEWORK=$3
AARS=$TARGET/aars
RDIR=$TARGET/generated-sources/r
APK=$TARGET/app-resources.apk
MANIFEST=$BASE/src/main/AndroidManifest.xml

command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

# unzip the AARs that maven-dependency-plugin copied; test-scope AAR classes (androidx.test:monitor
# etc., needed by Robolectric) go to target/test-classes, compile/runtime ones to target/classes
rm -rf "$AARS"; mkdir -p "$AARS" "$TARGET/classes" "$TARGET/test-classes"
for kind in main test; do
  for a in "$TARGET/aar-files/$kind"/*.aar; do
    [ -f "$a" ] || continue
    n=$(basename "$a" .aar)
    mkdir -p "$AARS/$kind/$n"; unzip -qo "$a" -d "$AARS/$kind/$n"
  done
done

# aapt v1 (Debian, Android 10) does not know the <id name="x"/> shorthand that newer AARs use
find "$AARS/main" -path '*/res/values*/*.xml' -exec grep -l '<id ' {} + 2>/dev/null \
  | xargs -r sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' || true

# aapt v1 links against API 29 framework-res, which lacks android:lStar (API 31), used by androidx.core >= 1.7.
# Keep the R field name androidx.core needs (ColorStateListItem_android_lStar) by declaring a local attr of that name;
# drop android:lStar="..." from selectors (material >= 1.5 color-v31 palettes): lStar is then ignored there.
grep -rl 'android:lStar' "$AARS/main" --include='*.xml' 2>/dev/null | while read -r x; do
  sed -i -E 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g; s#[[:space:]]android:lStar="[^"]*"##g' "$x"
done || true

# more aapt2-only syntax in newer AARs (constraintlayout 2.x, material 1.4):
#  - <attr format="float" name="android:alpha"/> inside declare-styleable = "already defined" for aapt v1
#  - forward references @id/x in layouts (aapt2 creates the id, aapt v1 wants @+id/x)
find "$AARS/main" -path '*/res/values*/*.xml' -exec grep -l 'format="[^"]*" name="android:' {} + 2>/dev/null \
  | xargs -r sed -i -E 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' || true
find "$AARS/main" -path '*/res/layout*/*.xml' -exec grep -l '"@id/' {} + 2>/dev/null \
  | xargs -r sed -i 's#"@id/#"@+id/#g' || true

# material >= 1.7 uses aapt2 <macro name="m">value</macro> + "@macro/m": inline the values, drop the macros (perl-base)
for d in "$AARS"/main/*/res; do
  grep -rlq '<macro ' "$d" --include='*.xml' 2>/dev/null || continue
  perl -e '
    my $dir = shift; my %m;
    my @files = split /\n/, `grep -rl --include=*.xml "" $dir`;
    for my $f (@files) { open my $h, "<", $f or next; local $/; my $t = <$h>;
      while ($t =~ /<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/gs) { $m{$1} = $2; } }
    for (1..5) { for my $k (keys %m) { $m{$k} =~ s/\@macro\/([\w.]+)/exists $m{$1} ? $m{$1} : "\@macro\/$1"/ge; } }
    for my $f (@files) { open my $h, "<", $f or next; local $/; my $t = <$h>; close $h; my $o = $t;
      $t =~ s/<macro\s+name="[^"]+"\s*>.*?<\/macro>//gs;
      $t =~ s/\@macro\/([\w.]+)/exists $m{$1} ? $m{$1} : "\@macro\/$1"/ge;
      if ($t ne $o) { open my $w, ">", $f or die; print $w $t; close $w; } }
  ' "$d"
done

# resources qualified -v31 and up (material >= 1.6 dynamic colours) reference API 31+ framework resources
# (@android:color/system_neutral1_600) that API 29 framework-res lacks: drop them; SDK 35 then uses the base ones
find "$AARS/main" -mindepth 3 -maxdepth 3 -type d -path '*/res/*' -regex '.*-v\(3[1-9]\|[4-9][0-9]\)\(-.*\)?$' -exec rm -rf {} + || true

# <dimen>30%</dimen> (fraction in a dimen, material >= 1.6) is aapt2-only
find "$AARS/main" -path '*/res/values*/*.xml' -exec grep -l '<dimen name="[^"]*">[0-9.]*%</dimen>' {} + 2>/dev/null \
  | xargs -r sed -i -E 's#<dimen name="([^"]*)">([0-9.]*%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' || true

# -S order: app first (wins), then each AAR's res/ (as auto-added overlays)
resargs=(-S "$BASE/src/main/res")
pkgs=()
for kind in main test; do
  out=$TARGET/classes; [ $kind = test ] && out=$TARGET/test-classes
  for d in "$AARS/$kind"/*/; do
    [ -d "$d" ] || continue
    if [ $kind = main ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      resargs+=(-S "$d/res")
    fi
    if [ $kind = main ] && [ -f "$d/AndroidManifest.xml" ]; then
      p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
      [ -n "$p" ] && pkgs+=("$p")
    fi
    # AAR code: classes.jar (+ libs/*.jar)
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$out"
    done
  done
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

rm -rf "$RDIR"; mkdir -p "$RDIR"
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" -I "$FRAMEWORK" "${resargs[@]}" \
  -J "$RDIR" --extra-packages "$extra" \
  -F "$APK"

# R classes (about 40 large files) are compiled here into target/classes, and again only when the
# resources change, so that code edits do not recompile them
sum=$(find "$RDIR" -name R.java | sort | xargs cat | md5sum | cut -d' ' -f1)
if [ "$(cat "$TARGET/r.stamp" 2>/dev/null)" != "$sum" ] || [ ! -f "$TARGET/classes/com/meltaren2/R.class" ]; then
  find "$RDIR" -name R.java > "$TARGET/r-files.txt"
  javac -nowarn --release 17 -d "$TARGET/classes" @"$TARGET/r-files.txt"
  echo "$sum" > "$TARGET/r.stamp"
fi

# Robolectric's build-system API: where the manifest and resource apk are
mkdir -p "$TARGET/test-classes/com/android/tools"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=com.meltaren2
PROPS
