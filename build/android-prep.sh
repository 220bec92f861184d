#!/bin/bash
# Unpack AARs copied by maven-dependency-plugin, merge their classes into target/classes,
# then compile app + library res with Debian's aapt (v1) against the API-29 framework-res.
# usage: android-prep.sh <basedir> <target dir>   (run by exec-maven-plugin at generate-sources)
# NOTE: stale target/aar-files and target/aar dirs survive a version change: run `mvn clean` then.
set -euo pipefail
base=$1; target=$2
files=$target/aar-files; aar=$target/aar; classes=$target/classes
gen=$target/generated-sources/r
fw=/usr/share/android-framework-res/framework-res.apk

# aapt v1 does not accept some aapt2-era values syntax: rewrite it in our unpacked/staged copies
aapt1_fix() {  # $1 = a res dir
  find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
  # aapt v1 rejects forward references to ids (aapt2 allows them): make every @id/ a @+id/
  find "$1" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
}

# unzip is much faster than one `jar` JVM per archive; fall back to the JDK's jar tool
x() { if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi; }

# 1. unpack each .aar (plain zip) into target/aar/<name>/ and its jars into target/classes
mkdir -p "$aar" "$classes"
for f in "$files"/*.aar; do
  n=$(basename "$f" .aar); d=$aar/$n
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"
    x "$f" "$d"
    [ -d "$d/res" ] && aapt1_fix "$d/res"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then x "$j" "$classes"; fi
    done
  fi
done
rm -rf "$classes/META-INF/MANIFEST.MF"

# 2. stage app res: aapt v1 has no "navigation" resource type, so res/navigation*/ -> res/xml*/
#    (@navigation/x -> @xml/x); R.navigation is added back to R.java after aapt
stage=$target/res-app; rm -rf "$stage"; cp -r "$base/src/main/res" "$stage"
navs=()
for nd in "$stage"/navigation*; do
  [ -d "$nd" ] || continue
  xd=$stage/xml${nd#$stage/navigation}; mkdir -p "$xd"
  for f in "$nd"/*.xml; do navs+=("$(basename "$f" .xml)"); mv "$f" "$xd/"; done
  rmdir "$nd"
done
aapt1_fix "$stage"
if [ ${#navs[@]} -gt 0 ]; then grep -rl '@navigation/' "$stage" | xargs -r sed -i 's#@navigation/#@xml/#g'; fi

# 3. aapt: app res first (highest priority), then every library res dir
rm -rf "$gen"; mkdir -p "$gen"
args=(package -f -m --auto-add-overlay --no-version-vectors
      -M "$base/src/main/AndroidManifest.xml" -I "$fw"
      -J "$gen" -F "$target/resources.ap_" -S "$stage")
pkgs=()
for d in "$aar"/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then args+=(-S "$d/res"); fi
  # library assets (libphonenumber's metadata, read through the AssetManager) go in the same apk
  if [ -d "$d/assets" ]; then args+=(-A "$d/assets"); fi
  # library bytecode reads <libpkg>.R.*: generate an R class for every library that has resources
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    if [ -n "$p" ]; then pkgs+=("$p"); else echo "WARN: $d has resources but no package= in its manifest" >&2; fi
  fi
done
[ -d "$base/src/main/assets" ] && args+=(-A "$base/src/main/assets")
# the app's own R packages (one res tree, same ids), besides the manifest package
pkgs+=(io.quabevan.login io.quabevan.zoov.core io.quabevan.zoov.history io.quabevan.zoov.map
       io.quabevan.zoov.payment io.quabevan.zoov.pickup io.quabevan.zoov.places io.quabevan.zoov.user
       io.quabevan.zoov.zendesk io.ui_components eu.sylazo.pickup_cards)
[ ${#pkgs[@]} -gt 0 ] && args+=(--extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)")
printf '%q ' aapt "${args[@]}" > "$target/aapt-command.txt"; echo >> "$target/aapt-command.txt"
aapt "${args[@]}"

# 4. add R.navigation (aliases of the R.xml ids) to the app's R.java
if [ ${#navs[@]} -gt 0 ]; then
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$base/src/main/AndroidManifest.xml" | head -1)
  r=$gen/${pkg//.//}/R.java
  { echo "    public static final class navigation {"
    for n in $(printf '%s\n' "${navs[@]}" | sort -u); do
      grep -m1 -E "public static final int $n=" <(sed -n '/class xml {/,/}/p' "$r")
    done
    echo "    }"; echo "}"; } > "$r.nav"
  sed -i '$ d' "$r"   # drop the final closing brace of R
  cat "$r.nav" >> "$r"; rm "$r.nav"
fi

# 5. compile all R.java (about 2 MB per library package) straight into target/classes,
#    so kotlinc and javac see them as classes instead of parsing ~90 MB of Java source
javac -nowarn -encoding UTF-8 --release 17 -d "$classes" $(find "$gen" -name R.java)
