#!/usr/bin/env bash
# Resource step of the build (run by Maven in generate-sources): unpacks the AARs that
# maven-dependency-plugin copied into $1/aar, makes their res readable by Debian's aapt, runs one
# aapt over the app's and the libraries' res (R classes + resource apk) and tells Robolectric
# where the manifest and the resource apk are.
set -euo pipefail
root=$(cd "$(dirname "$0")" && pwd)
out=${1:-$root/target}
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$out/classes" "$out/aar-x" "$out/test-classes/com/android/tools" "$out/generated-sources/r"

packages=()
res_dirs=()
for aar in "$out"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$out/aar-x/$name"
    if [ ! -f "$dir/.done" ]; then
        rm -rf "$dir" && mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d "$out/classes" -x 'META-INF/*.SF' 'META-INF/*.RSA'
        done
        if [ -d "$dir/res" ]; then
            python3 - "$dir/res" <<'EOF'
import os, re, shutil, sys
res = sys.argv[1]
for d in os.listdir(res):
    m = re.search(r"-v(\d+)", d)
    if m and int(m.group(1)) >= 30:
        shutil.rmtree(os.path.join(res, d))
macros = {}
for d in os.listdir(res):
    for f in os.listdir(os.path.join(res, d)):
        p = os.path.join(res, d, f)
        if d.startswith("values") and p.endswith(".xml"):
            t = open(p, encoding="utf-8").read()
            macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', t))
for d in os.listdir(res):
    for f in os.listdir(os.path.join(res, d)):
        p = os.path.join(res, d, f)
        if not p.endswith(".xml"):
            continue
        t = open(p, encoding="utf-8").read()
        o = t
        if d.startswith("values"):
            t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
            t = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', t)
            t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', t)
            t = re.sub(r'<macro name="[^"]+">[^<]*</macro>\s*', "", t)
            t = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', t)
            t = t.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
        else:
            t = t.replace('"@id/', '"@+id/')
            t = re.sub(r'\s+android:lStar="[^"]*"', "", t)
        t = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], t)
        if t != o:
            open(p, "w", encoding="utf-8").write(t)
EOF
        fi
        touch "$dir/.done"
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
    if [ -d "$dir/res" ]; then
        res_dirs+=(-S "$dir/res")
    fi
done

# The app's own res, with forward references (@id/) made into declarations (@+id/).
rm -rf "$out/app-res" && cp -r "$root/src/main/res" "$out/app-res"
find "$out/app-res" -name '*.xml' ! -path '*/values*' -exec sed -i 's|"@id/|"@+id/|g' {} +

rm -rf "$out/generated-sources/r" && mkdir -p "$out/generated-sources/r"
aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -M "$root/src/main/AndroidManifest.xml" -I "$framework" -S "$out/app-res" "${res_dirs[@]}" \
    -A "$root/src/main/assets" -J "$out/generated-sources/r" -F "$out/resources.ap_"
# aapt's javadoc makes javac several times slower.
find "$out/generated-sources/r" -name R.java -exec sed -i '/^\s*\/\*\*/,/\*\//d' {} +

cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.translate.bestocr
EOF
