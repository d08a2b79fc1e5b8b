#!/usr/bin/env python3
"""Android resource step of the Maven build (phase generate-sources).

1. Unpacks each AAR that copy-dependencies put in target/aar-files and copies its classes
   (classes.jar, libs/*.jar) into target/classes, so they are on every compile and test class path.
2. Rewrites the libraries' resources into what Debian's aapt (aapt1) accepts.
3. Runs aapt over src/main/res and every library's res/ and assets/, writing target/resources.ap_
   (read by Robolectric) and R.txt.
4. Writes R.java for the app packages and for each library package into target/generated-sources/r.
Skipped when nothing it reads has changed since the last run.
"""
import hashlib, os, re, shutil, subprocess, sys, zipfile

BASE = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
TARGET = os.path.join(BASE, "target")
AAR_FILES = os.path.join(TARGET, "aar-files")
AARS = os.path.join(TARGET, "aars")
CLASSES = os.path.join(TARGET, "classes")
GEN_RES = os.path.join(TARGET, "generated-res")
AAPT_OUT = os.path.join(TARGET, "aapt-r")
R_OUT = os.path.join(TARGET, "generated-sources", "r")
RES = os.path.join(BASE, "src", "main", "res")
ASSETS = os.path.join(BASE, "src", "main", "assets")
MANIFEST = os.path.join(BASE, "src", "main", "AndroidManifest.xml")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGES = ["com.galtatra.doctor", "com.galtatra.teleclinic"]
STAMP = os.path.join(TARGET, "android-resources.stamp")


def tree_state(*roots):
    h = hashlib.sha256()
    for root in roots:
        if os.path.isfile(root):
            st = os.stat(root)
            h.update(f"{root}:{st.st_size}:{st.st_mtime_ns}".encode())
            continue
        for d, _, files in sorted(os.walk(root)):
            for f in sorted(files):
                p = os.path.join(d, f)
                st = os.stat(p)
                h.update(f"{p}:{st.st_size}:{st.st_mtime_ns}".encode())
    return h.hexdigest()


def unpack(aar):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(AARS, name)
    shutil.rmtree(out, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    jars = [os.path.join(out, "classes.jar")]
    libs = os.path.join(out, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
    for jar in jars:
        if not os.path.exists(jar):
            continue
        with zipfile.ZipFile(jar) as z:
            for entry in z.namelist():
                if (entry.endswith("/") or entry == "META-INF/MANIFEST.MF" or entry.endswith("module-info.class")
                        or entry.startswith("META-INF/versions/")):
                    continue
                dest = os.path.join(CLASSES, entry)
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                with z.open(entry) as src, open(dest, "wb") as dst:
                    shutil.copyfileobj(src, dst)
    return out


ID_USE = re.compile(r'@\+?id/([A-Za-z0-9_.]+)')
ID_DECL = re.compile(r'<item[^>]*type="id"[^>]*name="([^"]+)"|<item[^>]*name="([^"]+)"[^>]*type="id"')


def xml_files(res):
    for d in sorted(os.listdir(res)):
        full = os.path.join(res, d)
        if os.path.isdir(full):
            for f in sorted(os.listdir(full)):
                if f.endswith(".xml"):
                    yield d, os.path.join(full, f)


def write_ids(res, out_dir):
    """Declares, in values, every id that non-values XML names: aapt1 wants an id defined before @id/ refers to it."""
    used, declared = set(), set()
    for d, path in xml_files(res):
        text = open(path, encoding="utf-8").read()
        if d.startswith("values"):
            declared.update(a or b for a, b in ID_DECL.findall(text))
        else:
            used.update(ID_USE.findall(text))
    names = sorted(n for n in used - declared if not n.startswith("android:"))
    if names:
        os.makedirs(os.path.join(out_dir, "values"), exist_ok=True)
        with open(os.path.join(out_dir, "values", "aapt1-ids.xml"), "w", encoding="utf-8") as f:
            f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
            f.writelines(f'    <item type="id" name="{n}"/>\n' for n in names)
            f.write('</resources>\n')


def rewrite_library_res(res):
    """Turns aapt2-era library resources into what aapt1 (API 29 framework) accepts."""
    macros = {}
    for d, path in xml_files(res):
        if d.startswith("values"):
            for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(path, encoding="utf-8").read()):
                macros[name] = value.strip()

    def expand(text):
        for _ in range(10):
            new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
            if new == text:
                break
            text = new
        return text

    for d, path in xml_files(res):
        text = open(path, encoding="utf-8").read()
        new = expand(text)
        if d.startswith("values"):
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', new)
            new = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                         r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
            new = re.sub(r'<attr name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', new)
            new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', new)
            new = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', new)
        if 'android:lStar=' in new:
            new = new.replace('android:lStar=', 'app:lStar=')
            if 'xmlns:app=' not in new:
                root = re.search(r'<(?![?!])[A-Za-z][^\s>/]*', new)
                new = new[:root.end()] + ' xmlns:app="http://schemas.android.com/apk/res-auto"' + new[root.end():]
        new = re.sub(r'@android:color/system_[A-Za-z0-9_]+', '#FF808080', new)
        if new != text:
            with open(path, "w", encoding="utf-8") as f:
                f.write(new)


def manifest_package(path):
    m = re.search(r'package="([^"]+)"', open(path, encoding="utf-8").read())
    return m.group(1) if m else None


def read_symbols(path):
    """R.txt lines: 'int type name value' and 'int[] styleable name { ... }'."""
    table = {}
    for line in open(path, encoding="utf-8"):
        parts = line.split(None, 3)
        if len(parts) == 4:
            table[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return table


def write_r(package, table, names=None):
    by_type = {}
    for (typ, name), (jtype, value) in sorted(table.items()):
        if names is None or (typ, name) in names:
            by_type.setdefault(typ, []).append((jtype, name, value))
    out_dir = os.path.join(R_OUT, *package.split("."))
    os.makedirs(out_dir, exist_ok=True)
    with open(os.path.join(out_dir, "R.java"), "w", encoding="utf-8") as f:
        f.write(f"/* Written by scripts/android-resources.py from aapt's symbol table. */\npackage {package};\n\n")
        f.write("public final class R {\n")
        for typ in sorted(by_type):
            f.write(f"  public static final class {typ} {{\n")
            for jtype, name, value in by_type[typ]:
                f.write(f"    public static final {jtype} {name} = {value};\n" if jtype == "int"
                        else f"    public static final int[] {name} = {value};\n")
            f.write("  }\n")
        f.write("}\n")


def main():
    aars = sorted(os.path.join(AAR_FILES, f) for f in os.listdir(AAR_FILES) if f.endswith(".aar"))
    state = tree_state(AAR_FILES, RES, MANIFEST, __file__, *([ASSETS] if os.path.isdir(ASSETS) else []))
    if os.path.exists(STAMP) and open(STAMP).read() == state and os.path.exists(os.path.join(TARGET, "resources.ap_")):
        print("android-resources: up to date")
        return
    for d in (AARS, GEN_RES, AAPT_OUT, R_OUT):
        shutil.rmtree(d, ignore_errors=True)
        os.makedirs(d)
    os.makedirs(CLASSES, exist_ok=True)
    libraries = []
    for aar in aars:
        out = unpack(aar)
        res = os.path.join(out, "res")
        if os.path.isdir(res):
            rewrite_library_res(res)
            write_ids(res, res)
        libraries.append(out)
    write_ids(RES, GEN_RES)

    cmd = ["aapt", "package", "-f", "-m", "-J", AAPT_OUT, "--auto-add-overlay", "--no-version-vectors",
           "-M", MANIFEST, "-I", FRAMEWORK, "-S", RES, "-S", GEN_RES]
    for lib in libraries:
        if os.path.isdir(os.path.join(lib, "res")):
            cmd += ["-S", os.path.join(lib, "res")]
    if os.path.isdir(ASSETS):
        cmd += ["-A", ASSETS]
    for lib in libraries:
        if os.path.isdir(os.path.join(lib, "assets")):
            cmd += ["-A", os.path.join(lib, "assets")]
    cmd += ["--output-text-symbols", AAPT_OUT, "-F", os.path.join(TARGET, "resources.ap_")]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stderr)
        sys.exit("android-resources: aapt failed")

    table = read_symbols(os.path.join(AAPT_OUT, "R.txt"))
    for package in APP_PACKAGES:
        write_r(package, table)
    wanted = {}
    for lib in libraries:
        r_txt = os.path.join(lib, "R.txt")
        package = manifest_package(os.path.join(lib, "AndroidManifest.xml"))
        if package and package not in APP_PACKAGES and os.path.exists(r_txt):
            wanted.setdefault(package, set()).update(read_symbols(r_txt).keys())
    for package, names in sorted(wanted.items()):
        if names:
            write_r(package, table, names)
    with open(STAMP, "w") as f:
        f.write(state)
    print(f"android-resources: {len(libraries)} libraries, {len(table)} symbols")


main()
