#!/usr/bin/env bash
# Android resource step of the Maven build (run by exec-maven-plugin at generate-sources):
# unpacks the AARs that maven-dependency-plugin copied, puts their classes on the class path,
# patches library res for Debian's aapt 1, pins the hand-written R tables with public.xml,
# runs aapt once (resources.ap_ + R.java) and strips the inner R classes given in R_STRIP.
set -euo pipefail
cd "$BASEDIR"
B="$BUILD_DIR"
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FW" ] || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }

stamp_now() {
  { find src/main/res src/main/AndroidManifest.xml src/main/assets build/android.sh "$B/aar-files" -type f 2>/dev/null || true
    for t in $PIN_TABLES; do echo "${t%%:*}"; done; } | sort | xargs sha1sum | sha1sum | cut -d' ' -f1
}
STAMP="$B/android/inputs.stamp"
NOW=$(stamp_now)
if [ -f "$STAMP" ] && [ "$(cat "$STAMP")" = "$NOW" ] && [ -f "$B/android/resources.ap_" ]; then
  echo "android resources up to date"; exit 0
fi

rm -rf "$B/aars" "$B/android" "$B/generated-sources/aapt"
mkdir -p "$B/aars" "$B/android/ids-res/values" "$B/generated-sources/aapt" "$B/classes" "$B/test-classes"

unpack() { # dir of .aar files, class output dir
  for aar in "$1"/*.aar; do
    [ -f "$aar" ] || continue
    name=$(basename "$aar" .aar); d="$B/aars/$name"; mkdir -p "$d"
    (cd "$d" && jar xf "$aar")
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && (cd "$2" && jar xf "$j")
    done
  done
  rm -rf "$2/META-INF/"*.kotlin_module 2>/dev/null || true
}
unpack "$B/aar-files/main" "$B/classes"
[ -d "$B/aar-files/test" ] && unpack "$B/aar-files/test" "$B/test-classes"

# aapt 1 patches on library res
find "$B/aars" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's/(<attr[^>]*name="android:[^"]*"[^>]*) format="[^"]*"/\1/g' \
  -e 's/(<attr[^>]*) format="[^"]*"([^>]*name="android:[^"]*")/\1\2/g' \
  -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g'

# res dirs: the app first, then the libraries with resources
RES=(-S src/main/res)
PKGS="$R_EXTRA"
for d in "$B"/aars/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res" 2>/dev/null)" ] && RES+=(-S "$d/res")
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
    pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$pkg" ] && PKGS="$PKGS:$pkg"
  fi
done

# ids.xml: every id named in any res XML, plus the pinned id names; public.xml pins the tables
{
  echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  { grep -rhoE '@\+?id/[A-Za-z0-9_]+' src/main/res "$B"/aars/*/res 2>/dev/null | sed -E 's#@\+?id/##' || true
    for t in $PIN_TABLES; do if [ "${t##*:}" = id ]; then grep -oE 'int [A-Za-z0-9_]+ *=' "${t%%:*}" | sed -E 's/int ([A-Za-z0-9_]+).*/\1/'; fi; done
  } | sort -u | sed 's#.*#<item type="id" name="&"/>#'
  echo '</resources>'
} > "$B/android/ids-res/values/ids.xml"
{
  echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  for t in $PIN_TABLES; do
    f="${t%%:*}"; type="${t##*:}"
    sed -nE 's/.*int ([A-Za-z0-9_]+) *= *(0x[0-9a-fA-F]+|[0-9]+) *;.*/\1 \2/p' "$f" | while read -r n v; do
      printf '<public type="%s" name="%s" id="0x%08x"/>\n' "$type" "$n" "$((v))"
    done
  done
  echo '</resources>'
} > "$B/android/ids-res/values/public.xml"
RES+=(-S "$B/android/ids-res")

ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-crunch --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$FW" "${RES[@]}" "${ASSETS[@]}" \
  --custom-package "$R_PACKAGES" --extra-packages "$PKGS" \
  -J "$B/generated-sources/aapt" --output-text-symbols "$B/android" -F "$B/android/resources.ap_"
cp src/main/AndroidManifest.xml "$B/android/AndroidManifest.xml"

for c in $R_STRIP; do # e.g. com.google.android.material.R.drawable
  f="$B/generated-sources/aapt/$(echo "${c%.R.*}" | tr . /)/R.java"; inner="${c##*.}"
  sed -i "/^    public static final class $inner {\$/,/^    }\$/d" "$f"
done
echo "$NOW" > "$STAMP"
