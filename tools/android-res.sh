#!/usr/bin/env bash
# Android part of the Maven build, run by exec-maven-plugin in generate-sources, after
# maven-dependency-plugin copied every AAR to target/aar-files/main (compile scope)
# and target/aar-files/test (test scope).
#  1. the classes of each AAR (classes.jar, libs/*.jar) go into target/classes or target/test-classes,
#     which Maven already has on the compile and test class paths;
#  2. Debian's aapt (v1) compiles src/main/res plus each AAR's res into target/resources.ap_
#     and writes R.java for com.jalneno.app; each library whose code uses its own R gets an
#     R.java holding only the symbols of its R.txt, with the app's ids.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}

FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
for tool in aapt unzip; do
  command -v $tool >/dev/null || { echo "$tool not found: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES not found: apt-get install -y android-framework-res" >&2; exit 1; }

# 0. unpack each AAR to target/aar/<name>/ and target/aar-test/<name>/ (once for the same set of AARs)
stamp=$(ls -l $T/aar-files/*/*.aar | md5sum | cut -c1-32)
if [ "$(cat $T/aar/.stamp 2>/dev/null)" != "$stamp" ]; then
rm -rf $T/aar $T/aar-test
for scope in main test; do
  out=$T/aar; [ $scope = test ] && out=$T/aar-test
  for f in $T/aar-files/$scope/*.aar; do
    [ -f "$f" ] || continue
    mkdir -p "$out/$(basename "$f" .aar)"
    unzip -qo "$f" -d "$out/$(basename "$f" .aar)"
  done
done

# 1. AAR classes onto the class path
mkdir -p $T/classes $T/test-classes
for j in $T/aar/*/classes.jar $T/aar/*/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
for j in $T/aar-test/*/classes.jar $T/aar-test/*/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/test-classes; done
rm -f $T/classes/module-info.class $T/classes/META-INF/MANIFEST.MF $T/test-classes/module-info.class $T/test-classes/META-INF/MANIFEST.MF
echo "$stamp" > $T/aar/.stamp
fi

# 2. aapt v1 rejects three things that aapt2 (which built these AARs) accepts; fix the unpacked copies:
#    <id name="x"/> (lifecycle, savedstate)        -> <item type="id" name="x"/>
#    <attr format=".." name="android:x"/> in a declare-styleable (constraintlayout) -> without format
#    @id/x with no @+id/x before it (material)     -> declared in target/aapt-ids/res/values
find $T/aar -path '*/res/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' {} +
mkdir -p $T/aapt-ids/res/values
{ echo '<resources>'
  grep -rhoE '"@id/[A-Za-z0-9_.]+"' src/main/res $T/aar/*/res 2>/dev/null | sort -u | sed -E 's#"@id/(.*)"#  <item type="id" name="\1"/>#'
  echo '</resources>'; } > $T/aapt-ids/res/values/aapt_ids.xml

RES=(-S src/main/res -S $T/aapt-ids/res)    # leftmost wins
for d in $T/aar/*/res; do [ -n "$(find "$d" -type f -print -quit)" ] && RES+=(-S "$d"); done

GEN=$T/generated-sources/aapt
rm -rf $GEN && mkdir -p $GEN $T/aapt
aapt package -f -m -J $GEN --output-text-symbols $T/aapt \
  -M src/main/AndroidManifest.xml "${RES[@]}" --auto-add-overlay \
  -I "$FRAMEWORK_RES" -F $T/resources.ap_

# 3. an R for each library package whose R.txt is not empty (its code reads R.styleable.X etc.),
#    holding just the symbols of its R.txt, with the values aapt gave them in this app
declare -A RTXT
for d in $T/aar/*; do
  [ -s "$d/R.txt" ] || continue
  pkg=$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  RTXT[$pkg]+="$d/R.txt "
done
for pkg in "${!RTXT[@]}"; do
  mkdir -p "$GEN/${pkg//.//}"
  cat ${RTXT[$pkg]} | awk -v pkg="$pkg" '
    FNR == NR { want[$2 " " $3] = 1; next }          # the library R.txt: which symbols
    ($2 " " $3) in want {                              # the app R.txt: their final values
      v = $4; for (i = 5; i <= NF; i++) v = v " " $i
      if ($1 == "int[]") { gsub(/[{}]/, "", v); v = "{" v "}" }
      body[$2] = body[$2] "    public static final " $1 " " $3 " = " v ";\n"
    }
    END {
      print "package " pkg ";\n\npublic final class R {"
      for (t in body) print "  public static final class " t " {\n" body[t] "  }"
      print "}"
    }' - $T/aapt/R.txt > "$GEN/${pkg//.//}/R.java"
done
echo "aapt: $T/resources.ap_; R for com.jalneno.app and ${#RTXT[@]} library packages"

# 4. the source set: src/main/java and stubs/ (stubs/server is the replacement server, not app code)
rm -rf $T/src-main && mkdir -p $T/src-main
cp -r src/main/java/. $T/src-main/
find stubs -path stubs/server -prune -o \( -name '*.java' -o -name '*.kt' \) -print | while read -r f; do
  mkdir -p "$T/src-main/$(dirname "${f#stubs/}")"; cp "$f" "$T/src-main/${f#stubs/}"; done
echo "sources: $(find $T/src-main -name '*.kt' -o -name '*.java' | wc -l) files"
