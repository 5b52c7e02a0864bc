#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (pom.xml, exec "prepare").

1. Copies src/main/java to target/app-src and stubs/ to target/stubs-src, less the files that left-out.txt
   names (a stand-in waits there, as stubs/<path>, while the in-tree code it extends doesn't compile).
2. Unzips classes.jar and libs/*.jar of every AAR that Maven copied to target/aar into target/classes
   (Maven puts no AAR on a class path), and takes out each AAR's res/ and manifest package.
3. Runs Debian's aapt: R.java for com.dorvira.alyac, for the other R packages that the code imports and
   for the libraries, into target/generated-sources/r, and the resource apk that Robolectric loads.
4. Writes target/parcelize-compiler.jar, the @Parcelize plugin for the plain Kotlin compiler (unshade_parcelize).

Usage: python3 build/prepare.py [--all]   (--all: every source file, left-out.txt ignored)
"""
import struct, io, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, "src/main/java")
TARGET = os.path.join(ROOT, "target")
APP_SRC = os.path.join(TARGET, "app-src")
STUBS = os.path.join(ROOT, "stubs")
STUBS_SRC = os.path.join(TARGET, "stubs-src")
AAR_DIR = os.path.join(TARGET, "aar")
CLASSES = os.path.join(TARGET, "classes")
R_SRC = os.path.join(TARGET, "generated-sources/r")
RES_APK = os.path.join(TARGET, "app-res.apk")
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# R packages that the code imports besides the app's own (their R comes from the same resources)
EXTRA_R = ["com.igaworks.ssp", "com.dorvira.alyac.safecare", "com.bd.android.shared", "com.lantavia.antimalware.sdk",
           "res", "resources", "app.res", "screenshot", "com.naver.gfpsdk", "com.dorvira.alyac.oauth",
           "com.dorvira.alyac.inapp.googleplay", "com.dorvira.alyac.common", "com.bytedance", "app.capture",
           "adcontroller", "com.dorvira.vvave"]


def left_out():
    path = os.path.join(ROOT, "left-out.txt")
    if "--all" in sys.argv or not os.path.exists(path):
        return set()
    return {l.split("#", 1)[0].strip() for l in open(path, encoding="utf-8") if l.split("#", 1)[0].strip()}


def copy_sources(source, copy, prefix=""):
    """Copies source to copy less the files that left-out.txt names (stand-ins as stubs/<path>)."""
    skip, wanted = left_out(), set()
    for d, _, files in os.walk(source):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), source)
            if prefix + rel not in skip:
                wanted.add(rel)
    for d, _, files in os.walk(copy):
        for f in files:
            full = os.path.join(d, f)
            if os.path.relpath(full, copy) not in wanted:
                os.remove(full)
    for rel in wanted:
        src, dst = os.path.join(source, rel), os.path.join(copy, rel)
        if not os.path.exists(dst) or os.path.getmtime(dst) != os.path.getmtime(src):
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            shutil.copy2(src, dst)


def for_aapt10(data):
    """Library resources in the forms that Debian's aapt 10 (API 29) reads."""
    data = re.sub(rb'\s*<item name="android:lStar">[^<]*</item>', b"", data)  # API 31
    data = re.sub(rb'\s*android:lStar="[^"]*"', b"", data)
    data = re.sub(rb'\s*<attr name="android:lStar"\s*/>', b"", data)
    data = re.sub(rb'<id name="([^"]+)"\s*/>', rb'<item type="id" name="\1"/>', data)
    data = re.sub(rb'<attr format="[^"]*" name="(android:[^"]+)"', rb'<attr name="\1"', data)
    data = re.sub(rb'<attr name="(android:[^"]+)" format="[^"]*"', rb'<attr name="\1"', data)
    data = re.sub(rb'<dimen name="([^"]+)">([0-9.]+%)</dimen>', rb'<item name="\1" type="dimen" format="fraction">\2</item>', data)
    return data.replace(b'"@id/', b'"@+id/')  # aapt 10 knows no id before its first "@+id/"


SUPPORT_TO_ANDROIDX = [(b"android/support/v4/view/ViewPager", b"androidx/viewpager/widget/ViewPager"),
                       (b"android/support/v4/view/PagerAdapter", b"androidx/viewpager/widget/PagerAdapter"),
                       (b"android/support/v4/view/", b"androidx/core/view/"),  # MotionEventCompat, ViewConfigurationCompat
                       (b"android/support/v4/app/DialogFragment", b"androidx/fragment/app/DialogFragment"),
                       (b"android/support/v4/app/FragmentActivity", b"androidx/fragment/app/FragmentActivity")]


def class_to_androidx(data, renames=SUPPORT_TO_ANDROIDX):
    """A class file whose constant pool names the support library's ViewPager or DialogFragment classes, renamed
    to androidx's (what Jetifier does), so that fr.avianey's page indicator binds the androidx ViewPager and the
    date picker shows on the androidx fragment manager that the app uses."""
    count, pos, out = struct.unpack(">H", data[8:10])[0], 10, [data[:10]]
    index = 1
    while index < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + length]
            for old, new in renames:
                text = text.replace(old, new)
            out.append(b"\x01" + struct.pack(">H", len(text)) + text)
            pos += 3 + length
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}[tag]
            out.append(data[pos:pos + size])
            pos += size
            index += 1 if tag in (5, 6) else 0
        index += 1
    return b"".join(out) + data[pos:]


def to_java17(jar):
    """A jar whose classes say Java 21 (eu.davidea's AARs as published) retargeted to 17, the JDK of the build:
    those classes use nothing of 18-21, only their version field says so. A jar that names the support ViewPager or
    DialogFragment (and is not the support library itself) is jetified too (class_to_androidx)."""
    source = zipfile.ZipFile(io.BytesIO(jar))
    jetify = not any(n.startswith("android/support/") for n in source.namelist()) and any(
        n.endswith(".class") and re.search(rb"android/support/v4/(view/ViewPager|app/DialogFragment)", source.read(n))
        for n in source.namelist())
    if not jetify and not any(n.endswith(".class") and source.read(n)[7] > 61 for n in source.namelist()[:50]):
        return jar
    out = io.BytesIO()
    with zipfile.ZipFile(out, "w", zipfile.ZIP_DEFLATED) as target:
        for info in source.infolist():
            data = source.read(info)
            if info.filename.endswith(".class") and data[:4] == b"\xca\xfe\xba\xbe" and data[7] > 61:
                data = data[:6] + b"\x00\x3d" + data[8:]
            if jetify and info.filename.endswith(".class"):
                data = class_to_androidx(data)
            target.writestr(info, data)
    return out.getvalue()


PARCELIZE = os.path.join(TARGET, "plugins/kotlin-parcelize-compiler.jar")


def unshade_parcelize():
    """The @Parcelize compiler plugin as Maven serves it names IntelliJ's classes as the embeddable compiler
    relocates them (org.jetbrains.kotlin.com.intellij); the kotlin-maven-plugin runs the plain compiler, so the
    copy that kotlinc loads (-Xplugin, target/parcelize-compiler.jar) names them com.intellij."""
    if not os.path.exists(PARCELIZE):
        return
    renames = [(b"org/jetbrains/kotlin/com/intellij/", b"com/intellij/"), (b"org.jetbrains.kotlin.com.intellij.", b"com.intellij.")]
    with zipfile.ZipFile(PARCELIZE) as source, zipfile.ZipFile(os.path.join(TARGET, "parcelize-compiler.jar"), "w", zipfile.ZIP_DEFLATED) as out:
        for info in source.infolist():
            data = source.read(info)
            out.writestr(info, class_to_androidx(data, renames) if info.filename.endswith(".class") else data)


def explode_aars():
    """Returns the res/ folders and the manifest packages of the AARs."""
    res_dirs, packages = [], []
    for name in sorted(os.listdir(AAR_DIR)) if os.path.isdir(AAR_DIR) else []:
        folder = os.path.join(AAR_DIR, name)
        aars = [f for f in os.listdir(folder) if f.endswith(".aar")]
        if not aars:
            continue
        stamp = os.path.join(CLASSES, f".exploded-{name}")
        with zipfile.ZipFile(os.path.join(folder, aars[0])) as aar:
            if not os.path.exists(stamp):
                for entry in aar.namelist():
                    if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                        jar_path = os.path.join(folder, entry.replace("/", "_"))
                        with open(jar_path, "wb") as out:
                            out.write(to_java17(aar.read(entry)))
                        with zipfile.ZipFile(jar_path) as jar:
                            for member in jar.namelist():
                                if member.endswith("/") or member.startswith("META-INF/") and not member.endswith(".kotlin_module"):
                                    continue
                                dest = os.path.join(CLASSES, member)
                                if not os.path.exists(dest):
                                    jar.extract(member, CLASSES)
                    elif entry.startswith("res/") and not entry.endswith("/") and not re.search(
                            r"-v(3\d|[4-9]\d)\b", entry.split("/")[1]):  # aapt 10 knows API 29 at most
                        data = aar.read(entry)
                        if entry.endswith(".xml"):
                            data = for_aapt10(data)
                        dest = os.path.join(folder, entry)
                        os.makedirs(os.path.dirname(dest), exist_ok=True)
                        with open(dest, "wb") as out:
                            out.write(data)
                open(stamp, "w").close()
            manifest = aar.read("AndroidManifest.xml").decode("utf-8", "replace")
        package = re.search(r'package="([^"]+)"', manifest)
        if package:
            packages.append(package.group(1))
        # the old support library's resources clash with AndroidX's: its classes alone are used
        if os.path.isdir(os.path.join(folder, "res")) and package and not package.group(1).startswith("android.support"):
            res_dirs.append(os.path.join(folder, "res"))
    return res_dirs, packages


def run_aapt(res_dirs, packages):
    own_r = {os.path.dirname(os.path.relpath(os.path.join(d, "R.java"), SRC)).replace("/", ".")
             for d, _, files in os.walk(SRC) if "R.java" in files}
    extra = [p for p in dict.fromkeys(EXTRA_R + packages) if p != "com.dorvira.alyac" and p not in own_r]
    if os.path.isdir(R_SRC):
        shutil.rmtree(R_SRC)
    os.makedirs(R_SRC)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-M", MANIFEST,
           "-I", FRAMEWORK, "-J", R_SRC, "-F", RES_APK, "--extra-packages", ":".join(extra),
           "-S", os.path.join(ROOT, "src/main/res")]
    for d in res_dirs:
        cmd += ["-S", d]
    if os.path.isdir(os.path.join(ROOT, "src/main/assets")):
        cmd += ["-A", os.path.join(ROOT, "src/main/assets")]
    if subprocess.run(cmd).returncode:
        sys.exit("aapt failed")
    # AndroidX reads the index of android:lStar, which for_aapt10 took out: the app's lStar stands in for it
    for d, _, files in os.walk(R_SRC):
        if "R.java" in files:
            path = os.path.join(d, "R.java")
            text = open(path, encoding="utf-8").read()
            fixed = re.sub(r"(public static (?:final )?int ColorStateListItem_lStar\s*=\s*(\w+);)",
                           r"\1 public static final int ColorStateListItem_android_lStar = \2;", text)
            if fixed != text:
                open(path, "w", encoding="utf-8").write(fixed)
    config = os.path.join(CLASSES, "com/android/tools/test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, "w") as out:
        out.write(f"android_merged_manifest={MANIFEST}\nandroid_resource_apk={RES_APK}\n"
                  "android_custom_package=com.dorvira.alyac\n")


def main():
    os.makedirs(CLASSES, exist_ok=True)
    copy_sources(SRC, APP_SRC)
    copy_sources(STUBS, STUBS_SRC, "stubs/")
    unshade_parcelize()
    run_aapt(*explode_aars())


if __name__ == "__main__":
    main()
