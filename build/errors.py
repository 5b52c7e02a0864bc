#!/usr/bin/env python3
"""The compile errors of the whole tree, file by file, without changing what CI builds.

Compiles src/main/java (all of it, or the files given), stubs/ and the generated R as the build does,
Kotlin first, then Java against its output, into target/errors/ (not target/classes), and writes
target/errors/report.txt: each file with errors, its count and its first messages.

Usage:
  python3 build/errors.py                  the whole tree (run "mvn -q generate-sources" once before)
  python3 build/errors.py --build          only what the build compiles (src/main/java less left-out.txt)
  python3 build/errors.py --under app/wifi  print the errors of the files under these paths only
  python3 build/errors.py --left-out       repeat until what compiles is stable and write left-out.txt
                                           (each file that fails, with its first error as the reason)
"""
import collections, fcntl, glob, os, re, shutil, subprocess, sys, time

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, "src/main/java")
OUT = os.environ.get("ERRORS_OUT", os.path.join(ROOT, "target/errors"))  # a folder of its own per run
M2 = os.path.expanduser("~/.m2/repository")
KOTLIN = "2.1.21"


def classpath():
    cached = os.path.join(ROOT, "target/classpath.txt")
    if not os.path.exists(cached) or os.path.getmtime(cached) < os.path.getmtime(os.path.join(ROOT, "pom.xml")):
        subprocess.run(["mvn", "-q", "-B", "dependency:build-classpath", f"-Dmdep.outputFile={cached}",
                        "-Dmdep.includeScope=compile"], cwd=ROOT, check=True)
        os.utime(cached)  # the plugin leaves an unchanged file as it was
    jars = [p for p in open(cached).read().strip().split(":") if p.endswith(".jar")]
    return jars + sorted(glob.glob(os.path.join(ROOT, "target/aar/*/*.jar")))


def m2(group, artifact, version):
    return os.path.join(M2, group.replace(".", "/"), artifact, version, f"{artifact}-{version}.jar")


def kotlin_compiler():
    jars = [m2("org.jetbrains.kotlin", a, KOTLIN) for a in
            ("kotlin-compiler", "kotlin-stdlib", "kotlin-script-runtime")]
    jars += glob.glob(os.path.join(M2, "org/jetbrains/kotlin/kotlin-daemon-embeddable/*/kotlin-daemon-embeddable-*.jar"))[:1]
    jars += glob.glob(os.path.join(M2, "org/jetbrains/kotlin/kotlin-reflect/*/kotlin-reflect-*.jar"))[:1]
    jars += glob.glob(os.path.join(M2, "org/jetbrains/intellij/deps/trove4j/*/trove4j-*.jar"))[:1]
    jars += [os.path.join(M2, "org/jetbrains/annotations/13.0/annotations-13.0.jar")]
    jars += glob.glob(os.path.join(M2, "org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.*/kotlinx-coroutines-core-jvm-*.jar"))[:1]
    plugins = [m2("org.jetbrains.kotlin", "kotlin-serialization-compiler-plugin", KOTLIN),
               os.path.join(ROOT, "target/parcelize-compiler.jar")]  # build/prepare.py makes it
    return jars, plugins


def key(path):
    """How left-out.txt names a file: relative to src/main/java, or stubs/... for a stand-in."""
    stubs = os.path.join(ROOT, "stubs")
    return "stubs/" + os.path.relpath(path, stubs) if path.startswith(stubs + "/") else os.path.relpath(path, SRC)


def files(src_root, left_out):
    found = []
    for d, _, names in os.walk(src_root):
        for n in names:
            path = os.path.join(d, n)
            if n.endswith((".java", ".kt")) and key(path) not in left_out:
                found.append(path)
    return found


def sources_of(left_out):
    return files(SRC, left_out) + files(os.path.join(ROOT, "stubs"), left_out)


def parse(text, errors):
    last = None
    for line in text.splitlines():
        m = re.match(r"^(?:e: )?(?:file://)?([^: ]+\.(?:java|kt)):(\d+):(?:\d+:)? ?(?:error: )?(.*)$", line)
        if m and (line.startswith("e: ") or " error: " in line):
            last = errors[os.path.join(ROOT, m.group(1))]
            last.append(f"{m.group(2)}: {m.group(3)}")
        elif last and line.strip().startswith(("symbol:", "location:")) and len(last[-1]) < 300:
            last[-1] += " (" + line.strip() + ")"


def providers(paths):
    """{qualified name: files that declare it}: top-level types, Kotlin top-level members and file facades."""
    found = collections.defaultdict(set)
    for path in paths:
        text = open(path, encoding="utf-8", errors="replace").read()
        m = re.search(r"^\s*package\s+([\w.]+)", text, re.M)
        pkg = m.group(1) + "." if m else ""
        base = os.path.basename(path).rsplit(".", 1)[0]
        names = {base}
        if path.endswith(".kt"):
            names.add(base + "Kt")
            names.update(re.findall(r"^(?:[a-z]+\s+)*(?:class|interface|object|typealias|fun|val|var)\s+(?:<[^>]*>\s*)?(?:[\w.]+\.)?(\w+)", text, re.M))
        else:
            names.update(re.findall(r"^(?:[a-z]+\s+)*(?:class|interface|enum|@interface|record)\s+(\w+)", text, re.M))
        for n in names:
            found[pkg + n].add(path)
    return found


def importers(sources, failing, declared):
    """The files that import a type or member whose every declaring file is left out: they fail next."""
    alive = set(sources) - set(failing)
    out = {}
    while True:
        added = {}
        for path in alive:
            for m in re.finditer(r"^\s*import\s+(?:static\s+)?([\w.]+)", open(path, encoding="utf-8", errors="replace").read(), re.M):
                name = m.group(1)
                while name and name not in declared:
                    name = name.rpartition(".")[0]
                if name and not declared[name] & alive:
                    added[path] = f"imports {m.group(1)}, which is left out"
                    break
        if not added:
            return out
        alive.difference_update(added)
        out.update(added)


def slot():
    """At most two whole-tree compiles at once on this machine (each wants about 6 GB)."""
    while True:
        for n in range(2):
            f = open(f"/tmp/build-errors.lock.{n}", "w")
            try:
                fcntl.flock(f, fcntl.LOCK_EX | fcntl.LOCK_NB)
                return f
            except OSError:
                f.close()
        time.sleep(3)


def compile_once(sources, kotlin_first=False):
    """Returns {path: [messages]} for the given src/main/java and stubs/ files (plus R)."""
    lock = slot()
    extra = files(os.path.join(ROOT, "target/generated-sources/r"), set())
    cp = classpath()
    if os.path.isdir(OUT):
        shutil.rmtree(OUT)
    os.makedirs(OUT)
    errors = collections.defaultdict(list)
    kt = [f for f in sources + extra if f.endswith(".kt")]
    java = [f for f in sources + extra if f.endswith(".java")]
    kt_out = os.path.join(OUT, "kotlin")
    if kt:
        jars, plugins = kotlin_compiler()
        with open(os.path.join(OUT, "kotlin.args"), "w") as a:
            a.write("\n".join(["-no-stdlib", "-no-reflect", "-jvm-target", "17", "-module-name", "app_release", "-Xnullability-annotations=@android.annotation:ignore", "-nowarn"] + [f"-Xplugin={p}" for p in plugins] + [
                               "-d", kt_out, "-cp", ":".join(cp)] + kt + java))
        r = subprocess.run(["java", "-Xmx6g", "-cp", ":".join(jars), "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler",
                            "@" + os.path.join(OUT, "kotlin.args")], capture_output=True, text=True)
        open(os.path.join(OUT, "kotlin.log"), "w").write(r.stdout + r.stderr)
        parse(r.stdout + r.stderr, errors)
        crash = re.search(r"File being compiled: (\S+)", r.stdout + r.stderr)
        if r.returncode and crash and not any(p.endswith(".kt") for p in errors):
            errors[crash.group(1)].append("0: kotlinc failed while compiling this file")
        elif r.returncode and not errors:
            sys.exit("kotlinc failed with no error reported: see " + os.path.join(OUT, "kotlin.log"))
    if kotlin_first and any(p.endswith(".kt") for p in errors):  # --left-out judges Kotlin alone first
        lock.close()
        return errors
    with open(os.path.join(OUT, "javac.args"), "w") as a:
        a.write("\n".join(["-processorpath", m2("org.projectlombok", "lombok", "1.18.36"), "-nowarn", "-encoding", "UTF-8", "-Xmaxerrs", "1000000", "--release", "17",
                           "-d", os.path.join(OUT, "java"), "-cp", ":".join([kt_out] + cp)] + java))
    r = subprocess.run(["javac", "-J-Xmx6g", "@" + os.path.join(OUT, "javac.args")], capture_output=True, text=True)
    open(os.path.join(OUT, "javac.log"), "w").write(r.stdout + r.stderr)
    parse(r.stdout + r.stderr, errors)
    lock.close()
    return errors


def report(errors, under):
    lines = []
    for path in sorted(errors):
        rel = os.path.relpath(path, SRC)
        if under and not any(rel.startswith(u) for u in under):
            continue
        lines.append(f"{rel}: {len(errors[path])} errors")
        lines += ["    " + m for m in errors[path][:5]]
    text = "\n".join(lines)
    open(os.path.join(OUT, "report.txt"), "w").write(text + "\n")
    return text


def read_left_out():
    path = os.path.join(ROOT, "left-out.txt")
    if not os.path.exists(path):
        return {}
    entries = {}
    for line in open(path, encoding="utf-8"):
        name, _, reason = line.partition("#")
        if name.strip():
            entries[name.strip()] = reason.strip()
    return entries


def main():
    args = sys.argv[1:]
    under = args[args.index("--under") + 1:] if "--under" in args else []
    if "--left-out" in args:
        keep = read_left_out()
        out = dict(keep)  # reasons written by hand stay
        sources = sources_of(set(keep))
        declared = providers(sources_of(set()))
        while True:
            errors = compile_once(sources, kotlin_first=True)
            source_set = set(sources)
            failing = {p for p in errors if p in source_set}
            if any(p.endswith(".kt") for p in failing):  # kotlinc wrote nothing: judge the Kotlin files alone
                failing = {p for p in failing if p.endswith(".kt")}
            print(f"{len(sources)} files, {len(failing)} with errors", flush=True)
            if not failing:
                for p in errors:  # R is always built: its errors are to be mended, not left out
                    print(f"error outside src/main/java: {p}: {errors[p][0]}")
                break
            for p in failing:
                out[key(p)] = "does not compile yet: " + errors[p][0].split(": ", 1)[-1][:150]
            for p, why in importers(sources, failing, declared).items():  # spares the rounds that would find them
                out[key(p)] = "does not compile yet: " + why
                failing.add(p)
            sources = [s for s in sources if s not in failing]
        with open(os.path.join(ROOT, "left-out.txt"), "w", encoding="utf-8") as f:
            for rel in sorted(out):
                f.write(f"{rel}  # {out[rel]}\n")
        return
    left = set(read_left_out()) if "--build" in args else set()
    errors = compile_once(sources_of(left))
    print(report(errors, under))
    print(f"{sum(len(v) for v in errors.values())} errors in {len(errors)} files", file=sys.stderr)


if __name__ == "__main__":
    main()
