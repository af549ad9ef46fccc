#!/usr/bin/env bash
# Build step run by Maven at generate-sources: puts the classes of every AAR on the class path
# (main ones into target/classes, test ones into target/test-classes) and links the app's and the
# libraries' resources with Debian's aapt2 into target/resources.ap_, with R classes for the libraries.
# The committed R.java files keep their ids: they are handed to aapt2 as stable ids.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
stamp=$T/resources.ap_
if [[ -f $stamp && -z $(find pom.xml tools src/main/res src/main/AndroidManifest.xml src/main/java/com/melberen/R.java -newer "$stamp" -print -quit) ]]; then
  exit 0
fi
rm -rf "$T/aar-x" "$T/res-flat" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/res-flat" "$T/generated-sources/r" "$T/classes" "$T/test-classes"
packages=()
libs=()
for scope in main test; do
  dest=$T/classes
  [[ $scope == test ]] && dest=$T/test-classes
  for aar in "$T"/aar/$scope/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$T/aar-x/$name
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [[ -f $jar ]] && unzip -qqo "$jar" -x 'module-info.class' 'META-INF/versions/*' -d "$dest" 2>/dev/null || true
    done
    if [[ $scope == main && -d $dir/res ]]; then
      # framework-res.apk is API 29 and lacks android:attr/lStar (API 31)
      find "$dir/res" -name '*.xml' -exec sed -i '/<attr name="android:lStar"\/>/d' {} +
      aapt2 compile --dir "$dir/res" -o "$T/res-flat/$name.zip"
      libs+=(-R "$T/res-flat/$name.zip")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  done
done
aapt2 compile --dir src/main/res -o "$T/res-flat/app.zip"
awk '/^package /{gsub(/[;]/,"",$2); next}
     /static final class /{type=$5; next}
     type != "styleable" && /public static int [A-Za-z0-9_]+ = 0x/{
       name=$4; id=$6; gsub(/;/,"",id); if (type == "style") gsub(/_/,".",name); print "com.melberen:" type "/" name " = " id }' \
  src/main/java/com/melberen/R.java src/main/java/androidx/fragment/R.java > "$T/stable-ids.txt"
extra=$(IFS=:; echo "${packages[*]}")
aapt2 link -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml -o "$stamp" \
  --java "$T/generated-sources/r" --extra-packages "$extra" --non-final-ids \
  --stable-ids "$T/stable-ids.txt" --auto-add-overlay --no-version-vectors \
  "${libs[@]}" -R "$T/res-flat/app.zip"
rm -f "$T/generated-sources/r/com/melberen/R.java" "$T/generated-sources/r/androidx/fragment/R.java"
